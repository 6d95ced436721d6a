package Yl;

/** RoboSwag's Lc: the assertion log group and the code point of a caller. */
public final class Lc {

    public static final LcGroup ASSERTIONS = new LcGroup("ASSERTION");

    private Lc() {
    }

    /** "Class.method(File:line)" of the frame that many levels above the caller, or of the throwable's first frame. */
    public static String getCodePoint(int depth, Throwable throwable) {
        StackTraceElement[] trace = throwable != null ? throwable.getStackTrace() : new Throwable().getStackTrace();
        int index = throwable != null ? 0 : Math.min(depth, trace.length - 1);
        if (trace.length == 0) {
            return "";
        }
        StackTraceElement element = trace[index];
        return element.getClassName() + '.' + element.getMethodName() + '(' + element.getFileName() + ':' + element.getLineNumber() + ')';
    }
}
