package tech.galvatix.player.common.presentation.presenter

import java.util.LinkedList

internal class CommandHolder {

    val commandQueue by lazy { LinkedList<() -> Unit>() }
    private var shouldSaveCommand = true

    fun clear() {
        // Only re-enables saving; commands already queued stay in the queue.
        shouldSaveCommand = true
    }

    /**
     * add appends at the tail and poll takes from the head, so saved commands run oldest first.
     */
    fun runCommands() {
        shouldSaveCommand = false
        var command: (() -> Unit)? = commandQueue.poll()
        while (command != null) {
            command()
            command = commandQueue.poll()
        }
    }

    fun saveCommandRun(command: () -> Unit) {
        if (shouldSaveCommand) {
            commandQueue.add(command)
        } else {
            command()
        }
    }
}
