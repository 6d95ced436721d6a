/*
 * Function object that returns a new CarouselAdapter on each invocation.
 */
package carousel

import app.ui.adapter.DelegateListAdapter

internal object AdapterFactory : () -> DelegateListAdapter<CarouselData> {

    override operator fun invoke(): CarouselAdapter {
        return CarouselAdapter()
    }

}
