/*
 * Shows one notice at a time through a Compose snackbar host, launching each notice in the given
 * coroutine scope. All public show methods funnel into the private showNotice. It first stores the
 * notice type in shared state, which the host content reads to pick the styled view. It then
 * starts a job that awaits the snackbar and runs the click callback only when the action is
 * pressed.
 */
package ru.evtatia.sdk.guiCompose.views.notice

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NoticeService internal constructor(
    private val hostState: SnackbarHostState,
    private val scope: CoroutineScope
) {

    private var noticeJob: Job? = null
    internal val noticeType: MutableState<Notice.Type> = mutableStateOf(Notice.Type.NORMAL)

    fun showAlertNotice(text: String, action: String? = null, onClick: (() -> Unit)? = null) {
        showNotice(Notice.Type.ALERT, text, action, onClick)
    }

    fun showNormalNotice(text: String, action: String? = null, onClick: (() -> Unit)? = null) {
        showNotice(Notice.Type.NORMAL, text, action, onClick)
    }

    fun showSuccessNotice(text: String, action: String? = null, onClick: (() -> Unit)? = null) {
        showNotice(Notice.Type.SUCCESS, text, action, onClick)
    }

    fun showNotice(notice: Notice) {
        showNotice(notice.type, notice.text, notice.action, notice.onClick)
    }

    private fun showNotice(type: Notice.Type, text: String, action: String?, onClick: (() -> Unit)?) {
        // Cancelling the previous job ends its pending or showing snackbar, so a new notice
        // replaces the old one instead of waiting behind it.
        noticeJob?.cancel()
        noticeType.value = type
        noticeJob = scope.launch {
            // A null or empty action label gives a short, self-hiding snackbar; with a label the
            // snackbar stays until the action is pressed or it is dismissed.
            val result = hostState.showSnackbar(
                text,
                action,
                duration = if (action.isNullOrEmpty()) SnackbarDuration.Short else SnackbarDuration.Indefinite
            )
            when (result) {
                SnackbarResult.ActionPerformed -> onClick?.invoke()
                else -> Unit
            }
        }
    }
}
