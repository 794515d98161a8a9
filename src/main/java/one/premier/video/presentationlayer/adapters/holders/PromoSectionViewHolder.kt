/*
 * Shows a gallery section as a horizontal ViewPager2 with a page indicator, filled by the base
 * holder's sectionAdapter. The pager's internal RecyclerView is exposed as `recycler`, so the base
 * class and the idle-scroll listener work on it as on any other section list. Each page selection
 * writes the current page index into the listener's pool under the bound item. `restoreState`
 * posts a runnable to the pager, so the saved page is applied after pending layout work. Type 5
 * sections also get tablet-specific height, two retained offscreen pages and a centering page
 * transformer.
 */
package one.premier.video.presentationlayer.adapters.holders

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import gpm.premier.component.presnetationlayer.misc.isTablet
import gpm.tnt_premier.features.video.R
import gpm.tnt_premier.objects.feed.GallerySection
import gpm.tnt_premier.uikit.presentationlayer.widgets.transformers.CenterPageTransformer
import one.premier.video.presentationlayer.adapters.SectionRecyclerIdleStateListener
import one.premier.video.presentationlayer.adapters.SectionRecyclerPool

class PromoSectionViewHolder(
    view: View,
    type: Int,
    listener: AbstractSectionViewHolder.IListener,
) : AbstractSectionViewHolder<GallerySection>(view, type, listener) {

    protected val pager by lazy { view.findViewById<ViewPager2>(R.id.pager) }
    protected val indicator by lazy { view.findViewById<IndefinitePagerIndicator>(R.id.indicator) }

    /**
     * ViewPager2 hosts its own RecyclerView as child 0; the safe cast yields null if that child is
     * anything else. Reading `pager` here forces the lazy lookup during construction.
     */
    override val recycler: RecyclerView? = pager.getChildAt(0) as? RecyclerView

    /**
     * Saving on every selection keeps the pool in step with the visible page, so a recycled and
     * rebound holder can return to it.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            saveCurrentState()
        }
    }

    init {
        pager.adapter = sectionAdapter
        // Stops the pager's inner list from taking part in nested scrolling with the enclosing
        // feed list.
        recycler?.isNestedScrollingEnabled = false
        pager.registerOnPageChangeCallback(pageChangeCallback)
        recycler?.addOnScrollListener(SectionRecyclerIdleStateListener(this, this::onCardsImpression))
        if (type == 5) {
            val tablet = pager.context.isTablet
            if (tablet) {
                // Tablets size the pager from the window: half its height in landscape, width / 2.5 in portrait
                pager.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        (pager.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                            .currentWindowMetrics.bounds.let { listOf(it.width(), it.height()) }
                    } else {
                        // Before API 30, `currentWindowMetrics` does not exist, so the default
                        // display's size is used instead.
                        val display = (pager.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                            .defaultDisplay
                        listOf(display.width, display.height)
                    }.let {
                        // The Int branch and the Double branch meet as a Number, and `toInt`
                        // truncates. For example, a 1600x1000 landscape window gives 500, and a
                        // 1080-wide portrait window gives 432.
                        if (pager.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            it[1] / 2
                        } else {
                            it[0] / 2.5
                        }
                    }.toInt()
                )
            }
            // Keeps two pages on each side of the current one laid out.
            pager.offscreenPageLimit = PAGE_LIMIT
            pager.setPageTransformer(CenterPageTransformer(tablet))
        }
        // Attached after the adapter is set, so the indicator can read the page count from the
        // pager.
        indicator.attachToViewPager2(pager)
    }

    override fun restoreState(state: SectionRecyclerPool.ScrollState?) {
        // `state` may be null. Posting delays the restore until the pager's queued work has run.
        pager.post(PagerStateRestoreRunnable(this, state))
    }

    override fun saveState(): SectionRecyclerPool.ScrollState {
        // Only the page index is kept; the second field is fixed at 0.
        return SectionRecyclerPool.ScrollState(pager.currentItem, 0)
    }

    override fun saveCurrentState() {
        // Stores the state under the currently bound section item.
        listener.pool().saveState(item, saveState())
    }

    companion object {
        const val PAGE_LIMIT = 2
    }

}
