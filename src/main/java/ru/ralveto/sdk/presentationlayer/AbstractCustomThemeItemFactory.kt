/*
 * Turns the color strings in GidCustomColors into color ints and shaped drawables for themed
 * screens, falling back to the library's resource colors whenever a string cannot be parsed. The
 * four color properties are resolved once during construction, while the link and edit-box colors
 * are parsed again on every call. Subclasses supply the button state lists and backgrounds built
 * on top of these values.
 */
package ru.ralveto.sdk.presentationlayer

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RoundRectShape

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

import ru.ralveto.sdk.R
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.objects.GidCustomColors

abstract class AbstractCustomThemeItemFactory(
    val context: Context,
    val colors: GidCustomColors
) {

    /**
     * Returns the parsed color, or logs the bad string and returns defaultColor when
     * Color.parseColor throws, for example on a malformed value such as "#12".
     */
    private fun parseColorSafe(color: String, defaultColor: Int): Int {
        return try {
            Color.parseColor(color)
        } catch (e: Exception) {
            GidLogger.d("Failed to parse color $color")
            defaultColor
        }
    }

    /**
     * The fallback resource color is read even when the custom string parses, since it is passed
     * as an argument.
     */
    val backgroundColor: Int = parseColorSafe(
        colors.background,
        context.resources.getColor(R.color.captcha_gid_background)
    )
    val accentColor: Int = parseColorSafe(
        colors.accent,
        context.resources.getColor(R.color.gid_color_primary)
    )
    val pressedColor: Int = parseColorSafe(
        colors.accentPressed,
        context.resources.getColor(R.color.gid_color_primary_variant)
    )
    val disabledColor: Int = parseColorSafe(
        colors.disabled,
        context.resources.getColor(R.color.gid_button_background_disabled)
    )

    /**
     * Parses the same accent string as accentColor but with a link-specific fallback, so a bad
     * accent gives a different color here.
     */
    @ColorInt
    fun getAgreementLinkCustomColor(): Int = parseColorSafe(
        colors.accent,
        context.resources.getColor(R.color.gid_link)
    )

    @ColorInt
    fun getAgreementLinkCustomColorPressed(): Int = parseColorSafe(
        colors.accentPressed,
        context.resources.getColor(R.color.gid_link_pressed)
    )

    fun getBottomSheetBackground(): Drawable {
        // getDimension returns the size already converted to pixels.
        val radius = context.resources.getDimension(R.dimen.gid_bottom_sheet_radius)
        // The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, so only the top two corners are rounded.
        return ShapeDrawable(
            RoundRectShape(
                floatArrayOf(
                    radius, radius,
                    radius, radius,
                    0f, 0f, 0f, 0f
                ),
                null,
                null
            )
        ).also {
            it.paint.color = backgroundColor
        }
    }

    fun getCaptchaTvBackground(): Drawable {
        val radius = context.resources.getDimension(R.dimen.gid_captcha_tv_background_radius)
        // All four corners get the same radius, and the null inset and inner radii give a solid
        // shape.
        return ShapeDrawable(
            RoundRectShape(
                floatArrayOf(
                    radius, radius, radius, radius,
                    radius, radius, radius, radius
                ),
                null,
                null
            )
        ).apply {
            paint.color = backgroundColor
        }
    }

    @ColorInt
    fun getBoxBackgroundEditCustomColor(): Int {
        val color = parseColorSafe(
            colors.accent,
            context.resources.getColor(R.color.captcha_gid_edit_text_background)
        )
        // Alpha 51 of 255 is 20% opacity, so an accent of #FF0000 becomes #33FF0000.
        return ColorUtils.setAlphaComponent(color, 51)
    }

    /**
     * The stroke keeps the accent fully opaque, while the box fill above uses a translucent copy
     * of it.
     */
    @ColorInt
    fun getBoxStrokeCustomColor(): Int = parseColorSafe(
        colors.accent,
        context.resources.getColor(R.color.captcha_gid_edit_text_border_enabled)
    )

    /**
     * Each subclass builds the per-button color lists and backgrounds, and each of these may
     * return null.
     */
    abstract fun getCommonButtonTextColorStateList(): ColorStateList?
    abstract fun getAccentButtonTextColorStateList(): ColorStateList?
    abstract fun getAdditionalButtonTextColorStateList(): ColorStateList?
    abstract fun getCommonButtonImageColorStateList(): ColorStateList?
    abstract fun getCommonButtonBackgroundTintList(): StateListDrawable?
    abstract fun getAccentButtonBackgroundTintList(): StateListDrawable?
    abstract fun getAdditionalButtonBackgroundTintList(): StateListDrawable?
    abstract fun getAdditionalButtonImageColorStateList(): ColorStateList?
}
