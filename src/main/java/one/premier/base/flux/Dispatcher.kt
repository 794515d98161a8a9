package one.premier.base.flux

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands each action to every added store, in the order they were added.
 */
class Dispatcher {

    private val stores = CopyOnWriteArrayList<AbstractStore<*>>()

    fun add(store: AbstractStore<*>) {
        stores.add(store)
    }

    fun handle(action: IAction) {
        stores.forEach { store -> store.handle(action) }
    }

    /**
     * Hands the event to every added store's event flow.
     */
    fun handle(event: IEvent) {
        stores.forEach { store -> store.handle(event) }
    }
}
