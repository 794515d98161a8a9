/*
 * Shows Android toasts through the injected context. Before each toast, it passes the message text
 * and duration to the optional listener.
 */
package one.premier.base.manager.toast

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

class ToastManagerImpl(
    private val context: Context
) : ToastManager {

    /**
     * Volatile so that a listener set on one thread is visible to show calls made on another.
     */
    @Volatile
    override var listener: ((message: String, duration: Int) -> Unit)? = null

    override fun show(@StringRes messageResId: Int, @ToastDuration duration: Int) {
        // The resource is resolved to text here so that the listener always receives a string, not
        // an id.
        listener?.invoke(context.getString(messageResId), duration)
        Toast.makeText(context, messageResId, duration).show()
    }

    override fun show(message: String, @ToastDuration duration: Int) {
        listener?.invoke(message, duration)
        Toast.makeText(context, message, duration).show()
    }
}
