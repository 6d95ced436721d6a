package core

/** The navigation module a screen's component is built with (its own navigation is not read by the product card). */
class Component
