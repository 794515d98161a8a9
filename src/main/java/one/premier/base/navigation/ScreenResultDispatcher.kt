/*
 * Shared channel that carries screen results, which are matched to screens by their transaction
 * identifier.
 */
package one.premier.base.navigation

import kotlinx.coroutines.flow.Flow

interface ScreenResultDispatcher {

    interface Result : ScreenTransactionIdentifier {
        val isSuccess: Boolean
    }

    val result: Flow<Result>

    fun dispatch(result: Result)

    companion object{
        // Created once with the companion, so every getInstance caller gets the same dispatcher.
        private val dispatcher = ScreenResultDispatcherImpl()

        fun getInstance(): ScreenResultDispatcher{
            return dispatcher
        }
    }
}
