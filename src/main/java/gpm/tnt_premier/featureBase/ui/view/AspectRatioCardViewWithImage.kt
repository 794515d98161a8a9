/*
 * A card from AspectRatioCardView that holds one center-cropped image and has no elevation. Init
 * clears any existing children and adds the image, using the theme's selectableItemBackground as
 * its foreground. getImage reads child 0, so the image must remain the first child.
 */
package gpm.tnt_premier.featureBase.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import gpm.tnt_premier.featureBase.ui.extensions.drawable

class AspectRatioCardViewWithImage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AspectRatioCardView(context, attrs, defStyleAttr) {

    init {
        cardElevation = 0f
        removeAllViews()
        val image = AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            val outValue = TypedValue()
            // With resolveRefs true, outValue.resourceId holds the drawable resource behind the
            // attribute.
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
            foreground = context.drawable(outValue.resourceId)
        }

        addView(image)
    }

    /**
     * Throws ClassCastException if child 0 is not an AppCompatImageView, and fails if there are no
     * children.
     */
    fun getImage() = getChildAt(0) as AppCompatImageView
}
