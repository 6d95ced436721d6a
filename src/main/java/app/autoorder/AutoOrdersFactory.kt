/*
 * Supplies a new AutoOrdersViewModel on every get() call; before building it, get() pulls a
 * repository from the factory passed in.
 */
package app.autoorder

import autoorder.AutoOrdersRepository
import autoorder.AutoOrdersRepositoryFactory

class AutoOrdersFactory(
    repositoryFactory: AutoOrdersRepositoryFactory,
) : z7.b_2<AutoOrdersViewModel> {

    private val repositoryProvider: z7.b_2<AutoOrdersRepository> = repositoryFactory

    override fun get(): AutoOrdersViewModel {
        val repository = repositoryProvider.get()

        return AutoOrdersViewModel()
    }
}
