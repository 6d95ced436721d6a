package app.base.viewmodel

/** The stateless module the screens' components are built with (their view models are made by their factories). */
class ViewModelModule
