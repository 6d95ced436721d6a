package actions

/** Qualifies the sink of the main screen's success messages (a snackbar text, e.g. an auto-order removed). */
@Retention(AnnotationRetention.RUNTIME)
annotation class MainSuccess
