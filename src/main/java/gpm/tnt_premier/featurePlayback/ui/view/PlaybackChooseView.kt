/*
 * Shows a dark panel with a title above a vertical list. Init inflates view_choose into this
 * layout and then sets up the inflated recyclerView. The title and adapter properties have no
 * storage of their own: they read and write the inflated widgets directly.
 */
package gpm.tnt_premier.featurePlayback.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gpm.tnt_premier.featureBase.ui.extensions.color
import gpm.tnt_premier.featurePlayback.R
import kotlinx.android.synthetic.main.view_choose.view.*

class PlaybackChooseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_choose, this)
        setBackgroundColor(context.color(R.color.settings_panel_dark_background))
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The list does not pass its scrolling on to a scrolling parent.
        recyclerView.isNestedScrollingEnabled = false
    }

    var title: String
        get() = tvTitle.text.toString()
        set(value) {
            tvTitle.text = value
        }

    var adapter: RecyclerView.Adapter<*>?
        get() = recyclerView.adapter
        set(value) {
            recyclerView.adapter = value
        }
}
