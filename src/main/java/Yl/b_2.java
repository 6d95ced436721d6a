package Yl;

/** RoboSwag's Lc: the assertion log group (a) and the code point of a caller (a(depth, throwable)). */
public final class b_2 {

    public static final c_2 a = new c_2("ASSERTION");

    private b_2() {
    }

    /** "Class.method(File:line)" of the frame that many levels above the caller, or of the throwable's first frame. */
    public static String a(int depth, Throwable throwable) {
        StackTraceElement[] trace = throwable != null ? throwable.getStackTrace() : new Throwable().getStackTrace();
        int index = throwable != null ? 0 : Math.min(depth, trace.length - 1);
        if (trace.length == 0) {
            return "";
        }
        StackTraceElement element = trace[index];
        return element.getClassName() + '.' + element.getMethodName() + '(' + element.getFileName() + ':' + element.getLineNumber() + ')';
    }
}
