/*
 * Returns one view of a ContentDetailsFragment holder, chosen by viewId. Each invoke looks the
 * view up again with findViewById and casts it to its widget type.
 */
package valvovia

import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout
import gpm.tnt_premier.R
import gpm.tnt_premier.handheld.presentationlayer.fragments.ContentDetailsFragment
import gpm.tnt_premier.uikit.presentationlayer.widgets.ExpandableTextView
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingView

class HolderViewLookup(
    val holder: ContentDetailsFragment.Holder,
    val viewId: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // Ids 0 to 4 give the app bar, toolbar, scroller, description and showcases compose view
        // as nullable results. Any other value, such as 5 or -1, gets the processing view, whose
        // non-null cast throws if that view is absent.
        when (viewId) {
            0 -> return holder.findViewById(R.id.app_bar) as AppBarLayout?
            1 -> return holder.findViewById(R.id.content_details_toolbar) as Toolbar?
            2 -> return holder.findViewById(R.id.scroller) as NestedScrollView?
            3 -> return holder.findViewById(R.id.tvDescription) as ExpandableTextView?
            4 -> return holder.findViewById(R.id.showcases_compose_view) as ComposeView?
            else -> return holder.findViewById(R.id.processing_view) as ProcessingView
        }
    }
}
