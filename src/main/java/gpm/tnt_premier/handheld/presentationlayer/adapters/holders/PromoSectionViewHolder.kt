/*
 * Shows a gallery section as a ViewPager2 with a page indicator, filled by the base class's
 * sectionAdapter. When the view detaches, the current page is written to the listener's pool under
 * the bound item. On restore it is replayed from a ScrollState, so the page can be brought back
 * when the section is bound again.
 */
package gpm.tnt_premier.handheld.presentationlayer.adapters.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import gpm.tnt_premier.R
import gpm.tnt_premier.objects.feed.GallerySection
import gpm.tnt_premier.uikit.presentationlayer.widgets.transformers.CenterPageTransformer
import kotlinx.coroutines.launch

class PromoSectionViewHolder(
    view: View,
    type: Int,
    listener: AbstractSectionViewHolder.IListener,
) : AbstractSectionViewHolder<GallerySection>(view, type, listener) {

    val pager: ViewPager2 by lazy { view.findViewById(R.id.pager) }
    val indicator: IndefinitePagerIndicator by lazy { view.findViewById(R.id.indicator) }

    init {
        pager.adapter = sectionAdapter
        (pager.getChildAt(0) as? RecyclerView)?.apply {
            isNestedScrollingEnabled = false
        }

        // section type 5 shows neighbouring pages around the centered one
        if (type == 5) {
            // Keeps two pages laid out on each side of the current one.
            pager.offscreenPageLimit = PAGE_LIMIT
            pager.setPageTransformer(CenterPageTransformer())
        }

        indicator.attachToViewPager2(pager)
    }

    override fun restoreState(state: SectionRecyclerPool.ScrollState?) {
        scope.launch {
            // A null state jumps to page 0, and the jump is not animated.
            pager.setCurrentItem(state?.position ?: 0, false)
        }.also { job = it }
    }

    override fun detachedFromWindow() {
        super.detachedFromWindow()

        listener.pool().saveState(item, saveState())
    }

    override fun saveState(): SectionRecyclerPool.ScrollState {
        return SectionRecyclerPool.ScrollState(pager.currentItem, 0)
    }

    companion object {
        const val PAGE_LIMIT = 2
    }
}
