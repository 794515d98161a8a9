/*
 * Shifts each ViewPager2 page against its position along the pager's axis, mirrored for
 * right-to-left layouts, by a distance set by pager width, image width and a margin.
 */
package gpm.tnt_premier.uikit.presentationlayer.widgets.transformers

import android.view.View

import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

import gpm.tnt_premier.uikit.R

class FullHeightPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val viewPager = page.parent.parent as ViewPager2
        val resources = page.context.resources
        val pageImage: View = page.findViewById(R.id.image)
        // Example: pager 1000 px, image 600 px, margin 20 px gives (200 - 20) * 2 = 360, so the
        // page at position 1 moves 360 px back.
        val offsetPx = position *
            -(
                ((viewPager.width - pageImage.width) / 2
                    - resources.getDimensionPixelOffset(R.dimen.sport_promo_page_margin)) * 2
                )
        if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            if (ViewCompat.getLayoutDirection(viewPager) == View.LAYOUT_DIRECTION_RTL) page.translationX = -offsetPx
            else page.translationX = offsetPx
        } else {
            page.translationY = offsetPx
        }
    }
}
