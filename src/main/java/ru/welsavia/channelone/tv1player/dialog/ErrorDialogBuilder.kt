/*
 * Builds an alert dialog that reports a playback error and offers retry and exit buttons. The
 * constructor fixes the title, button labels and message, and callers then chain the set methods
 * before calling build. Each button and the cancel listener read their callback field only when
 * pressed, so callbacks set after build still take effect. Every callback receives the errorId
 * given to the constructor.
 */
package ru.welsavia.channelone.tv1player.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.player.model.ErrorId

class ErrorDialogBuilder(val context: Context, val errorId: ErrorId, individualErrorCode: String?) {

    private var onRetryClickButton: ((errorId: ErrorId) -> Unit)? = null
    private var onExitClickButton: ((errorId: ErrorId) -> Unit)? = null
    private var onCancelListener: ((errorId: ErrorId) -> Unit)? = null

    private val title = context.getString(R.string.video_live_stream_error_title)
    private val message: String

    private val exitButtonText = context.getString(R.string.video_exit_button)
    private val retryButtonText = context.getString(R.string.video_retry_button)

    /**
     * The message ends with the error id in parentheses, followed by "#" and the individual code
     * when one is given. For example, id "E1" with code "42" gives "(E1 #42)", and with a null
     * code it gives "(E1)".
     */
    init {
        val extendedErrorId = if (individualErrorCode != null) {
            "${errorId.errorId} #$individualErrorCode"
        } else {
            errorId.errorId
        }
        message = "${context.getString(R.string.video_live_stream_error_text)} ($extendedErrorId)"
    }

    fun build(): Dialog {
        val dialogBuilder = AlertDialog.Builder(context)

        dialogBuilder
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(retryButtonText) { _, _ -> onRetryClickButton?.invoke(errorId) }
            .setNegativeButton(exitButtonText) { _, _ -> onExitClickButton?.invoke(errorId) }
            .setCancelable(true)
            .setOnCancelListener { onCancelListener?.invoke(errorId) }

        return dialogBuilder.create()
    }

    fun setOnRetryClickButton(onClickButton: ((errorId: ErrorId) -> Unit)?): ErrorDialogBuilder {
        this.onRetryClickButton = onClickButton
        return this
    }

    fun setOnExitClickButton(onClickButton: ((errorId: ErrorId) -> Unit)?): ErrorDialogBuilder {
        this.onExitClickButton = onClickButton
        return this
    }

    fun setOnCancelListener(onCancelListener: ((errorId: ErrorId) -> Unit)?): ErrorDialogBuilder {
        this.onCancelListener = onCancelListener
        return this
    }
}
