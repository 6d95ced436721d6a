package app.screen.name

import crashreport.cache.TypeKeyed

/**
 * A screen that builds its own component for the component store (createComponent()), keyed by the
 * screen's class (its name).
 */
interface ScreenNameProvider : TypeKeyed<Any>
