package app.commonmodules

/** The module the replace-city component is built with; it provides nothing the sheet reads. */
class CommonModule
