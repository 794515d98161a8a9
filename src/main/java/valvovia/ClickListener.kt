/*
 * Invokes the stored callback on each click, and the integer mode fixed at construction decides
 * how that call is made.
 */
package valvovia

import android.view.View
import spay.sdk.view.SpasiboBonusesButtonCompositeView

// One listener type shared by several views; [mode] tells which view it serves.
class ClickListener(
    val callback: (() -> Unit)?,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            // Every numbered mode except 5 asserts a non-null callback, so a null callback throws
            // NullPointerException when the view is clicked.
            0 -> callback!!.invoke()
            1 -> callback!!.invoke()
            2 -> callback!!.invoke()
            3 -> callback!!.invoke()
            4 -> callback!!.invoke()
            // Mode 5 alone skips a null callback silently; modes outside 0 to 12 hand both
            // callback and view to the call below.
            5 -> callback?.invoke()
            6 -> callback!!.invoke()
            7 -> callback!!.invoke()
            8 -> callback!!.invoke()
            9 -> callback!!.invoke()
            10 -> callback!!.invoke()
            11 -> callback!!.invoke()
            12 -> callback!!.invoke()
            else -> SpasiboBonusesButtonCompositeView.a(callback, view)
        }
    }
}
