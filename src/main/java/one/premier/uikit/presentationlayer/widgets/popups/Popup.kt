/*
 * Declares a popup that exposes its content view and click, dismiss and outside-touch callbacks,
 * and is shown, updated or dismissed relative to an anchor view.
 */
package one.premier.uikit.presentationlayer.widgets.popups

import android.view.View

interface Popup {
    val view: View

    fun setOnClickListener(onClick: () -> Unit)
    fun setOnDismissListener(onDismiss: () -> Unit)
    fun setOnOutsideTouchListener(onTouch: () -> Unit)
    fun show(anchor: View)
    fun showAlignTop(anchor: View)
    fun update(anchor: View)
    fun isShowing(): Boolean
    fun dismiss()
}
