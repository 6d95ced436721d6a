package app.components

/** How a text field takes a tap (declared nowhere; written from the address form's fields): [Always] reports it to the field's onClick (a read-only field that opens a picker), [Focusable] focuses the field for typing. */
enum class ClickBehavior { Always, Focusable }
