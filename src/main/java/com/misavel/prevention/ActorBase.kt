package com.misavel.prevention

import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * All actors must extend `ActorBase`.
 * This way they can send messages to one another.
 */
abstract class ActorBase(
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val uncaughtExceptionHandler: (e: Exception) -> Unit = { e -> UncaughtExceptionReporter.reportUncaught(e) }
) {

    @Throws(IOException::class)
    open suspend fun handle(message: Event2, to: ActorBase) {
        // Default handler: reports that this actor has no handler for the message.
        Logger3.LoggerDefaults.logWarningDefaults(
            LoggerHolder.logger, "ACTOR_UNHANDLED_MESSAGE", "${this::class.simpleName} does not have a handler for ${message::class.simpleName} from ${to::class.simpleName}.", null, 4, null
        )
    }

    // actor holds the sender, not the recipient, so handle receives the sender in its parameter
    // named to.
    internal data class InternalMessage(val actor: ActorBase, val message: Event2)

    private val mailbox = Channel<InternalMessage>(Channel.BUFFERED)
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    init {
        /**
         * One loop drains the mailbox in order, so handle never runs concurrently for the same
         * actor.
         */
        scope.launch(dispatcher) {
            for (msg in mailbox) {
                try {
                    if (isActive) handle(msg.message, msg.actor)
                } catch (e: Exception) {
                    // Reporting instead of rethrowing keeps the loop alive, so one failing message
                    // does not stop later ones.
                    uncaughtExceptionHandler(e)
                }
            }
        }
    }

    fun send(message: Event2, to: ActorBase) {
        // Falls back to a suspending send when the mailbox cannot take the message right away.
        if (to.mailbox.trySend(InternalMessage(this, message)).isFailure) {
            // A message delivered this way may arrive after messages this actor sends later.
            scope.launch {
                try {
                    to.mailbox.send(InternalMessage(this@ActorBase, message))
                } catch (e: Exception) {
                    uncaughtExceptionHandler(e)
                }
            }
        }
    }

}
