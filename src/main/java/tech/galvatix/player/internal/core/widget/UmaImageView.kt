/*
 * An image view whose helpers set a drawable and colour it through a colour filter, white by
 * default.
 */
package tech.galvatix.player.internal.core.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

open class UmaImageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : AppCompatImageView(context, attributeSet) {

    fun setColoredImage(@DrawableRes resId: Int, @ColorInt iconColor: Int = Color.WHITE) {
        setImageResource(resId)
        setColorFilter(iconColor)
    }

    /**
     * Returns null and does nothing for a null colour; otherwise it sets the filter.
     */
    fun tint(@ColorInt color: Int?) = color?.let { setColorFilter(color) }
}
