/*
 * A predicate that accepts only LoginComponent instances; toString returns that class's simple
 * name for readable output.
 */
package ru.midabex.app.feature_login.password_restoration.screen

import app.login.LoginComponent

internal class ComponentTypeFilter : (Any) -> Boolean {

    private val clazz = LoginComponent::class.java

    override fun toString(): String = clazz.simpleName

    override fun invoke(component: Any): Boolean {
        return component is LoginComponent
    }
}
