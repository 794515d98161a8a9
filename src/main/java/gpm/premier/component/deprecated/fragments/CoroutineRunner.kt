/*
 * Runs suspend blocks in main-thread coroutine scopes kept per tag. Exceptions other than
 * cancellation go to an error callback, and a final callback runs in every case. channel builds on
 * coroutine: it registers the channel, consumes it in a coroutine and unregisters it when that
 * coroutine ends. destroy cancels every stored scope and every channel still registered.
 */
package gpm.premier.component.deprecated.fragments

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

class CoroutineRunner {
    private val scopes: MutableMap<String, CoroutineScope> = mutableMapOf()
    private val channels: MutableList<ReceiveChannel<*>> = mutableListOf()

    @ObsoleteCoroutinesApi
    fun <E> channel(
        channel: ReceiveChannel<E>,
        body: suspend (E) -> Unit,
        error: suspend (Exception) -> Unit = { },
        final: () -> Unit = { }
    ) {
        channels.add(channel)
        coroutine(
            body = { channel.consumeEach { body(it) } },
            error = error,
            final = { finishChannel(channel, final) },
        )
    }

    fun coroutine(
        body: suspend () -> Unit,
        error: suspend (Exception) -> Unit = { },
        final: () -> Unit = { },
        tag: String = "",
    ) {
        if (tag.isNotEmpty()) {
            // A non-empty tag cancels and drops its earlier scope first, so each tag runs one
            // coroutine at a time. The empty tag is never stopped here, so all untagged calls
            // share one scope.
            stopCoroutine(tag)
        }

        // SupervisorJob stops one child's failure from cancelling the other coroutines in the same
        // scope.
        val scope = scopes[tag] ?: CoroutineScope(Dispatchers.Main + SupervisorJob()).also {
            scopes[tag] = it
        }

        scope.launch {
            try {
                body()
            } catch (e: Exception) {
                // Cancellation from stopCoroutine or destroy ends the block quietly instead of
                // reaching error.
                if (e !is CancellationException) {
                    error(e)
                }
            } finally {
                final()
            }
        }
    }

    fun destroy() {
        scopes.forEach { (_, s) ->
            s.cancel()
            s.coroutineContext.cancelChildren()
        }
        channels.forEach { it.cancel() }
    }

    fun stopCoroutine(tag: String = "") {
        scopes.remove(tag)?.cancel()
    }

    private fun finishChannel(channel: ReceiveChannel<*>, onFinish: () -> Unit) {
        // finishChannel runs from finally, so the channel leaves the list whether consumption
        // ended, failed or was cancelled.
        channels.remove(channel)
        onFinish()
    }
}
