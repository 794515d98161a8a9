// Stand-in for AbstractIconImageView of the ru.evtatia.sdk.gui UI SDK (an outside library that no registry serves and
// the tree lacks): an icon container (FrameLayout) that shows an image with an\n// optional badge (bottom end) and notify badge (top end); callers set image, badges and image tint.
package ru.evtatia.sdk.gui.widgetV2.image

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat

abstract class AbstractIconImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    protected val imageView: ImageView = AppCompatImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_INSIDE
    }
    private val badgeView: ImageView = AppCompatImageView(context).apply { visibility = GONE }
    private val notifyBadgeView: ImageView = AppCompatImageView(context).apply { visibility = GONE }

    init {
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(badgeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END))
        addView(notifyBadgeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
    }

    @set:JvmName("updateImage")
    var image: Drawable?
        get() = imageView.drawable
        set(value) {
            imageView.setImageDrawable(value)
        }

    fun setImage(image: Drawable?) {
        this.image = image
    }

    var badge: Drawable?
        get() = badgeView.drawable
        set(value) = showBadge(badgeView, value)

    var notifyBadge: Drawable?
        get() = notifyBadgeView.drawable
        set(value) = showBadge(notifyBadgeView, value)

    @set:JvmName("updateImageTintColor")
    var imageTintColor: ColorStateList?
        get() = ImageViewCompat.getImageTintList(imageView)
        set(value) {
            ImageViewCompat.setImageTintList(imageView, value)
        }

    fun setImageTintColor(color: ColorStateList?) {
        imageTintColor = color
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        imageView.isEnabled = enabled
    }

    private fun showBadge(view: ImageView, drawable: Drawable?) {
        view.setImageDrawable(drawable)
        view.visibility = if (drawable != null) VISIBLE else GONE
    }
}
