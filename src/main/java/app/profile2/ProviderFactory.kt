/*
 * Serves as both a Flow and a Dagger Factory, with kind and source choosing the behaviour. As a
 * Flow, collect wraps the downstream collector by kind, 0 in MappedFlowCollector, 1 in
 * ArgsMappingCollector, anything else in CatalogBackFilter, and collects source through it. As a
 * Factory, get treats source as a provider of a Context and returns its package name.
 */
package app.profile2

import app.catalog.ArgsMappingCollector
import android.content.Context
import M7.a_2
import dagger.internal.Factory
import navigation.tabs.CatalogBackFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProviderFactory(
    private val kind: Int,
    private val source: Any,
) : Flow<Any?>, Factory<Any> {

    /**
     * source must be a Flow here; any other type throws ClassCastException.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> (source as Flow<*>).collect(MappedFlowCollector(collector))
            1 -> (source as Flow<*>).collect(ArgsMappingCollector(collector))
            else -> (source as Flow<*>).collect(CatalogBackFilter(collector))
        }
    }

    /**
     * A null package name is turned into a NullPointerException instead of being returned.
     */
    override fun get(): Any = ((source as a_2<*>).get() as Context).packageName
        ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
