package ru.welsavia.channelone.tv1player.player

import android.app.Dialog
import android.os.Handler
import android.os.Looper

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment() {
    private var dialog: Dialog? = null

    /**
     * Tied to the main looper, so runInMainThread payloads run on the UI thread from any caller
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun dismissDialogIfExist() {
        dialog?.dismiss()
    }

    internal fun runInMainThread(payload: () -> Unit) {
        handler.post(payload)
    }

    /**
     * Показать диалоговое окно, если фрагмент в состоянии resumed.
     * Одновременно может быть показано только одно диалоговое окно:
     * если уже показано, то оно будет закрыто
     */
    fun showDialogSafely(dialog: Dialog) {
        // A dialog passed while the fragment is not resumed is dropped, not queued for later.
        if (!isResumed) return

        // нельзя одновременно показывать два диалоговых окна
        this.dialog?.dismiss()
        this.dialog = dialog
        dialog.show()
    }
}
