package app.selectitem

import app.injection.screen.ScreenInjector

// Отбирает родительский компонент экрана по его типу.
class SelectItemViewFilter : (Any) -> Boolean {

    /**
     * The first component that is a ScreenInjector is accepted.
     */
    override fun invoke(component: Any): Boolean {
        return component is ScreenInjector
    }

    /**
     * The type name serves as the readable description of this filter.
     */
    override fun toString(): String {
        return ScreenInjector::class.java.simpleName
    }
}
