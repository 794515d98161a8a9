/*
 * Implements the manager by turning each show call into a SnackbarCommand and handing it to a
 * LifecycleCommandBuffer. observe registers the callback that receives the buffer's commands and
 * shows them on a view. Plain show calls return at once, while showAndGetResult variants also
 * suspend on the command's deferred result until its snackbar is dismissed. Every variant first
 * reports the message text and duration to testListener, if one is set, and only then queues the
 * command.
 */
package one.premier.base.manager.snackbar

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import gpm.premier.component.ui.resources.ResourceManager
import one.premier.base.navigation.utils.LifecycleCommandBuffer

public class SnackbarManagerImpl(
    private val resourceManager: ResourceManager,
) : SnackbarManager {
    /**
     * Gets the message text and duration of each request before it is queued; resource messages
     * are resolved through resourceManager, not a view context.
     */
    override var testListener: ((String, Int) -> Unit)? = null

    /**
     * Shared by the show methods, which feed it, and observe, which receives its commands.
     */
    private val commandBuffer = LifecycleCommandBuffer<SnackbarCommand>()

    override fun show(
        message: String,
        duration: Int,
        actionTitle: String?,
        action: (() -> Unit)?,
    ) {
        val command = SnackbarCommand(
            message = message,
            duration = duration,
            actionTitle = actionTitle,
            action = action,
        )
        // Called with the literal text before executeCommand, whether or not the command is ever
        // displayed.
        testListener?.invoke(message, duration)
        commandBuffer.executeCommand(command)
    }

    /**
     * Passes the IDs unresolved, so SnackbarCommand.show resolves them on the observed view's
     * context.
     */
    override fun show(messageResId: Int, duration: Int, actionTitleResId: Int?, action: (() -> Unit)?) {
        val command = SnackbarCommand(
            messageResId = messageResId,
            duration = duration,
            actionTitleResId = actionTitleResId,
            action = action,
        )
        // The listener's string comes from resourceManager, while the snackbar resolves the same
        // ID later on the view's context.
        testListener?.invoke(resourceManager.getString(messageResId), duration)
        commandBuffer.executeCommand(command)
    }

    override fun show(
        messageResId: Int,
        duration: Int,
        actionTitle: String?,
        action: (() -> Unit)?,
    ) {
        val command = SnackbarCommand(
            messageResId = messageResId,
            duration = duration,
            actionTitle = actionTitle,
            action = action,
        )
        testListener?.invoke(resourceManager.getString(messageResId), duration)
        commandBuffer.executeCommand(command)
    }

    override fun show(message: String, duration: Int, actionTitleResId: Int?, action: (() -> Unit)?) {
        val command = SnackbarCommand(
            message = message,
            duration = duration,
            actionTitleResId = actionTitleResId,
            action = action,
        )
        testListener?.invoke(message, duration)
        commandBuffer.executeCommand(command)
    }

    /**
     * action defaults to a no-op and the title is required, so the button and dismiss callback are
     * always added, which the result depends on.
     */
    override suspend fun showAndGetResult(
        messageResId: Int,
        actionTitleResId: Int,
        duration: Int,
        action: () -> Unit,
    ): Boolean {
        val command = SnackbarCommand(
            messageResId = messageResId,
            duration = duration,
            actionTitleResId = actionTitleResId,
            action = action,
        )
        testListener?.invoke(resourceManager.getString(messageResId), duration)
        return executeCommandAndGetResult(command)
    }

    override suspend fun showAndGetResult(
        message: String,
        actionTitleResId: Int,
        duration: Int,
        action: () -> Unit,
    ): Boolean {
        val command = SnackbarCommand(
            message = message,
            duration = duration,
            actionTitleResId = actionTitleResId,
            action = action,
        )
        testListener?.invoke(message, duration)
        return executeCommandAndGetResult(command)
    }

    override suspend fun showAndGetResult(
        messageResId: Int,
        actionTitle: String,
        duration: Int,
        action: () -> Unit,
    ): Boolean {
        val command = SnackbarCommand(
            messageResId = messageResId,
            duration = duration,
            actionTitle = actionTitle,
            action = action,
        )
        testListener?.invoke(resourceManager.getString(messageResId), duration)
        return executeCommandAndGetResult(command)
    }

    override suspend fun showAndGetResult(
        message: String,
        actionTitle: String,
        duration: Int,
        action: () -> Unit,
    ): Boolean {
        val command = SnackbarCommand(
            message = message,
            duration = duration,
            actionTitle = actionTitle,
            action = action,
        )
        testListener?.invoke(message, duration)
        return executeCommandAndGetResult(command)
    }

    /**
     * Queues first, then suspends; the deferred completes only from the dismiss callback that
     * SnackbarCommand.show adds, so the caller waits until the command is shown and then
     * dismissed.
     */
    private suspend fun executeCommandAndGetResult(command: SnackbarCommand): Boolean {
        commandBuffer.executeCommand(command)
        return command.awaitResult()
    }

    override fun observe(
        view: View,
        lifecycleOwner: LifecycleOwner,
    ) {
        // The view is captured in the lambda, and every command the buffer delivers is shown on
        // it, in queue order. Material's manager holds a snackbar that waits behind the one shown
        // only weakly, so the last one shown is held here while the view is observed; else it
        // may be collected before its turn and never show.
        var lastShown: Snackbar? = null
        // Each observe call has its own lastShown, so only the latest snackbar of this observation
        // is held.
        commandBuffer.observe(lifecycleOwner) { commands ->
            commands.forEach { command -> lastShown = command.show(view) }
        }
    }
}
