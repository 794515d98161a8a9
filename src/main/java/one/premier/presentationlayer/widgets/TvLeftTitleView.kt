/*
 * Inflates the left-title TV layout into this FrameLayout and looks up its title row, text, logo,
 * search orb and expandable text views. The lookups are held only in local variables inside init.
 * Clipping is turned off, so children can draw past the view's bounds and padding.
 */
package one.premier.presentationlayer.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.leanback.widget.SearchOrbView
import androidx.leanback.widget.r0_2
import gpm.tnt_premier.uikit.presentationlayer.widgets.ExpandableTextView

@Suppress("MagicNumber")
internal class TvLeftTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    internal class SearchOrbStyle : r0_2()

    init {
        /**
         * With this as the root, inflate attaches the layout and returns this view.
         */
        val view: View = LayoutInflater.from(context).inflate(R.layout.view_left_title_tv, this)

        val layoutLeftTitle: LinearLayout = view.findViewById(R.id.layout_left_title)
        val textViewLeftTitle: TextView = view.findViewById(R.id.text_view_left_title)
        val logoLeftTitle: ImageView = view.findViewById(R.id.image_view_left_title)

        val searchOrbView: SearchOrbView = view.findViewById(R.id.orb_view_left_title)
        SearchOrbStyle()

        val searchViewExpandableTextView: ExpandableTextView = view.findViewById(R.id.expand_view)

        /**
         * Both flags are off, so neither padding nor child bounds clip drawing.
         */
        clipToPadding = false
        clipChildren = false
    }
}
