@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.view.View
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode

// arg is a focus direction for the focus kinds and a view id for kind 4.
class FocusLookupFunction(val arg: Int, private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Unknown kinds return the argument and the input as a Pair.
        return when(kind) {
            // Kind 8 assigns focus in the direction instead of requesting it.
            8 -> with(p1 as FocusTargetNode) {
                assignFocus(FocusDirection(arg))
            }
            0, 1, 2, 3, 5, 6, 7 -> with(p1 as FocusTargetNode) {
                requestFocus(FocusDirection(arg))
            }
            // Here p1 must be a View.
            4 -> (p1 as View).id == arg
            else -> Pair(arg, p1)
        }
    }
}
