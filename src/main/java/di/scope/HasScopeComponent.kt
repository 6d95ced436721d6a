package di.scope

import crashreport.cache.TypeKeyed

/**
 * A screen that keeps its own component in the component store: [getComponent] builds it once for the screen's key.
 */
interface HasScopeComponent : TypeKeyed<Any> {
    fun getComponent(): Any

    override fun createComponent(): Any = getComponent()
}
