/*
 * Shifts each ViewPager2 page along the pager axis in proportion to its position, using a
 * resource-defined offset and margin. For right-to-left horizontal layouts the shift is mirrored.
 */
package gpm.tnt_premier.uikit.presentationlayer.widgets.transformers

import android.view.View

import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2

import gpm.tnt_premier.uikit.R

class FullHeigthPageTransformer : ViewPager2.PageTransformer {


    override fun transformPage(page: View, position: Float) {

        val pageMarginPx = page.context.resources.getDimensionPixelOffset(R.dimen.sport_promo_page_margin)
        val offsetPx = page.context.resources.getDimensionPixelOffset(R.dimen.sport_promo_pager_offset)
        val parent = page.parent.parent as ViewPager2

        // Example: position 1 with offset 20 and margin 10 gives -(2*20+10) = -50 pixels; position
        // 0 stays in place.
        val offset = position * -(2 * offsetPx + pageMarginPx)
        if (parent.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            if (ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                page.translationX = -offset
            } else {
                page.translationX = offset
            }
        } else {
            page.translationY = offset
        }

    }

    companion object
}
