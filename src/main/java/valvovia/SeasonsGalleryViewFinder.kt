/*
 * Looks up child views of a LayoutSeasonsGallery by resource id, with kind choosing which view the
 * no-argument call returns. Kinds 0 to 2 can return null when the id is absent.
 */
package valvovia

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import gpm.tnt_premier.uikit.R
import gpm.tnt_premier.uikit.presentationlayer.widgets.LayoutSeasonsGallery
import gpm.tnt_premier.uikit.presentationlayer.widgets.ProcessingView

class SeasonsGalleryViewFinder(val gallery: LayoutSeasonsGallery, val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        val layoutSeasonsGallery = this.gallery
        return when (this.kind) {
            0 -> layoutSeasonsGallery.findViewById<View>(R.id.data)
            1 -> layoutSeasonsGallery.findViewById<RecyclerView>(R.id.seasons_list)
            2 -> layoutSeasonsGallery.findViewById<RecyclerView>(R.id.series_recycler)
            // Kind 3 and every kind above it cast the result to ProcessingView, so a missing view
            // or one of a different type throws instead of returning null.
            3 -> layoutSeasonsGallery.findViewById<View>(R.id.gallery_stub) as ProcessingView
            else -> layoutSeasonsGallery.findViewById<View>(R.id.processing_view_series) as ProcessingView
        }
    }
}
