/*
 * A Flow that casts its stored flow and screen only at collect time, then sends each value through
 * a SortingEventNonNullMapper wrapped around the collector.
 */
package app.profile.mydata

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.midabex.app.feature_search.screen.SearchScreen
import search4.SortingEventNonNullMapper

class SearchScreenFlow(val flow: Any, val screen: Any) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (flow as Flow<Any?>).collect(SortingEventNonNullMapper(collector, screen as SearchScreen))
    }

}
