package actionhandler

// Qualifiers of the app start's buses, like those of Qualifiers.kt: the deeplink dialog posts the
// parsed link to SingleActivity; the stores screen asks SingleActivity to show the replace-city prompt.
@Retention(AnnotationRetention.RUNTIME)
annotation class ParseDeeplinkAction
@Retention(AnnotationRetention.RUNTIME)
annotation class CityReplaceEvents
