/*
 * Defines how toasts are shown from either plain text or a string resource, with an optional
 * listener that sees each message.
 */
package one.premier.base.manager.toast

import android.widget.Toast
import androidx.annotation.StringRes

interface ToastManager {
    /**
     * Receives the message text and the duration of each toast before it appears.
     */
    var listener: ((String, Int) -> Unit)?
    fun show(message: String, @ToastDuration duration: Int = Toast.LENGTH_SHORT)
    fun show(@StringRes messageResId: Int, @ToastDuration duration: Int = Toast.LENGTH_SHORT)
}
