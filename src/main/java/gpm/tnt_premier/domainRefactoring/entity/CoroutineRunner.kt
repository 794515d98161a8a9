/*
 * Runs suspend work on the main dispatcher inside scopes stored by string tag, and keeps a list of
 * the channels being consumed. launchChannel builds on launch, and cancelAll cancels and forgets
 * every stored scope before calling b(null) on each tracked channel.
 */
package gpm.tnt_premier.domainRefactoring.entity

import hh.E0_2
import hh.X0_2
import jh.x_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject

class CoroutineRunner @Inject constructor() {

    private val scopes = mutableMapOf<String, CoroutineScope>()
    private val channels = mutableListOf<x_2<*>>()

    /**
     * Launches [block] on the main dispatcher in the scope kept under [tag],
     * after that runs [nestedBlock]; [final] is called at the end.
     * A non-empty [tag] cancels the scope kept under it before.
     */
    fun launch(
        block: suspend () -> Unit,
        nestedBlock: suspend CoroutineScope.() -> Unit = {},
        `final`: () -> Unit = {},
        tag: String = ""
    ) {

        if (tag.isNotEmpty())
            scopes.remove(tag)?.let { it.cancel() }


        // With an empty tag the stored scope is reused, so all untagged launches share one scope,
        // while a tagged call always gets a fresh one.
        val scope = scopes[tag] ?: CoroutineScope(
            Dispatchers.Main + X0_2.b()
        ).also { scopes[tag] = it }

        scope.launch {
            try {
                block()
                // coroutineScope suspends until every child started by nestedBlock finishes, so
                // final runs only after them.
                coroutineScope {
                    nestedBlock()
                }
            } finally {
                `final`()
            }
        }
    }

    fun <T> launchChannel(
        channel: x_2<T>,
        block: suspend (T) -> Unit
    ) {
        // Removed again in final, which runs when the loop ends or the coroutine is cancelled.
        channels.add(channel)

        launch(
            block = {
                for (info in channel)
                    block(info)
            },
            nestedBlock = {},
            `final` = {
                channels.remove(channel)
            })
    }

    fun cancelAll() {
        scopes.values.forEach {
            it.cancel()
            E0_2.c(it.coroutineContext)
        }
        scopes.clear()
        channels.forEach { it.b(null) }
    }


}
