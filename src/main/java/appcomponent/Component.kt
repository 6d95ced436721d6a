package appcomponent

/** The stateless module that the tab components take (the navigation providers get it and do not use it). */
class Component
