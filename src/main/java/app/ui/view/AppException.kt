/*
 * Throwable subclass with no message or cause of its own.
 */
package app.ui.view

class AppException : Throwable()
