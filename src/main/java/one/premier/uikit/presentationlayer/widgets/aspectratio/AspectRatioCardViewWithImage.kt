/*
 * Turns the aspect-ratio card into a flat image tile: at construction it clears the children and
 * adds one center-cropped image, reachable through getImage. The image gets the theme's selectable
 * background as a touch-feedback foreground.
 */
package one.premier.uikit.presentationlayer.widgets.aspectratio

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

class AspectRatioCardViewWithImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AspectRatioCardView(context, attrs, defStyleAttr) {

    init {
        cardElevation = 0f

        removeAllViews()
        val image = AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        val selectableItemBackgroundAttr = TypedValue().apply {
            // Passing true resolves references, so resourceId points at the drawable rather than
            // at another attribute.
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true)
        }
        image.foreground = ContextCompat.getDrawable(context, selectableItemBackgroundAttr.resourceId)
        addView(image)
    }

    /**
     * Returns the view that uses to display images.
     * This view was added as a 0-index view after init.
     */
    fun getImage(): AppCompatImageView {
        // The cast depends on the image staying at index 0.
        return getChildAt(0) as AppCompatImageView
    }
}
