/*
 * Image view helpers that load a drawable and tint it with one color filter, or retint only when a
 * color is supplied.
 */
package tech.galvatix.player.common.presentation.view.widget

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

internal class UmaImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    fun setColoredImage(@DrawableRes resId: Int, @ColorInt iconColor: Int) {
        setImageResource(resId)
        setColorFilter(iconColor)
    }

    /**
     * A null color keeps the existing filter and returns null.
     */
    fun tint(@ColorInt color: Int?) = color?.let { setColorFilter(it) }
}
