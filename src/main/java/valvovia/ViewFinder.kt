/*
 * Looks up one of two views under a root and returns either a collapsing handler for the app bar
 * or the processing view.
 */
package valvovia

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import gpm.tnt_premier.R
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingLargeView
import one.premier.handheld.presentationlayer.handlers.CollapsingHandler

internal class ViewFinder(
    private val root: View,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        // Any kind other than 0 picks the processing view.
        return when (kind) {
            0 -> CollapsingHandler(root.findViewById<AppBarLayout>(R.id.appbar))
            else -> root.findViewById<View>(R.id.processingView) as ProcessingLargeView
        }
    }
}
