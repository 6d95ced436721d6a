/*
 * Adapts a collector of CategoryArgs so it can take app.catalog.model.CategoryInfo values,
 * converting each value before passing it on.
 */
package app.catalog

import app.catalog.model.CategoryInfo
import kotlinx.coroutines.flow.FlowCollector
import catalog2.CategoryInfo as CategoryArgs

class ArgsMappingCollector(
    private val delegate: FlowCollector<CategoryArgs>,
) : FlowCollector<CategoryInfo> {

    /**
     * Each value is forwarded once, with id copied into categoryId and name into categoryName.
     */
    override suspend fun emit(value: CategoryInfo) {
        delegate.emit(
            CategoryArgs(
                categoryId = value.id,
                categoryName = value.name,
            ),
        )
    }
}
