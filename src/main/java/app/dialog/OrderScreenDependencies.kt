package app.dialog

/** The marker of the app components that the screens' components find in the component store (di3.AppComponent extends it). */
interface OrderScreenDependencies
