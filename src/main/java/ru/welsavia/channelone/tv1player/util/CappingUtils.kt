/*
 * Holds a shared capping error state and fetches the force-capping config on the IO dispatcher.
 * The flow starts as null and can otherwise carry ParseResponseError or RequestHttpErrorCode.
 * Outside readers get only the read-only view.
 */
package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

import ru.welsavia.channelone.tv1player.api.entries.ForceCappingResult

object CappingUtils {

    sealed interface CappingState {
        data class ParseResponseError(val url: String, val ex: Exception) : CappingState {
            override fun toString() = "ParseResponseError(url=$url, ex=$ex)"
        }

        data class RequestHttpErrorCode(
            val code: Int,
            val url: String,
            val ex: Exception
        ) : CappingState {
            override fun toString() =
                "RequestHttpErrorCode(code=$code, url=$url, ex=$ex)"
        }
    }

    internal val mutableStateFlow = MutableStateFlow<CappingState?>(null)
    val state: StateFlow<CappingState?> = mutableStateFlow.asStateFlow()

    /**
     * Runs ForceCappingConfigFetcher off the caller's thread and returns its config or null.
     */
    suspend fun fetchForceCapping(url: String): ForceCappingResult.Config? = withContext(Dispatchers.IO) {
        ForceCappingConfigFetcher(url)()
    }
}
