package tech.galvatix.player.internal.core.presentation.presenter

import java.util.LinkedList

/**
 * Queued commands run oldest first, because add appends each one at the tail and poll takes from
 * the head.
 */
internal class CommandHolder() {

    private var queueing = true
    private val commands: LinkedList<() -> Unit> by lazy { LinkedList() }

    /**
     * This only turns queueing back on; commands already queued stay until runCommands.
     */
    fun clear() {
        queueing = true
    }

    fun runCommands() {
        queueing = false
        var command = commands.poll()
        while (command != null) {
            command.invoke()
            command = commands.poll()
        }
    }

    fun saveCommandRun(command: () -> Unit) {
        if (queueing) {
            commands.add(command)
        } else {
            command.invoke()
        }
    }
}
