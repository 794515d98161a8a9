/*
 * Collects a flow on the main dispatcher in the given scope, running block per value and returning
 * the Job for cancellation.
 */
package ru.welsavia.channelone.tv1player.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal fun <T> Flow<T>.collectOnMain(scope: CoroutineScope, block: suspend (T) -> Unit): Job =
    scope.launch(Dispatchers.Main) {
        collect(block)
    }
