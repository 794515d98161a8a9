/*
 * Supplies the phone (non-TV) button styles for CustomTheme. They are built from the accent,
 * pressed, disabled and background colours inherited from AbstractCustomThemeItemFactory, plus a
 * few fixed resource colours. Backgrounds are StateListDrawables of rounded shapes sized by
 * gid_button_radius; text and icon colours are ColorStateLists. In both kinds the first entry that
 * matches the view's current state is used, so specific states come first and an empty catch-all
 * entry comes last. Every call creates new objects, so each view gets its own instance.
 */
package ru.ralveto.sdk.presentationlayer

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RoundRectShape
import androidx.appcompat.content.res.AppCompatResources
import ru.ralveto.sdk.R
import ru.ralveto.sdk.objects.GidCustomColors

internal class CustomThemeItemFactory(
    context: Context,
    colors: GidCustomColors,
) : AbstractCustomThemeItemFactory(context, colors) {
    /**
     * Eight equal radii round all four corners, one x/y pair per corner. The null inset arguments
     * make a solid shape rather than a ring.
     */
    override fun getAccentButtonBackgroundTintList(): StateListDrawable {
        return StateListDrawable().apply {
            val radius = context.resources.getDimension(R.dimen.gid_button_radius)
            val disabledColor = ShapeDrawable(
                RoundRectShape(
                    floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                    null,
                    null
                )
            ).apply {
                // Inside its own initializer the local disabledColor is not yet in scope, so this
                // reads the inherited Int colour, not the ShapeDrawable.
                paint.color = disabledColor
            }
            val defaultColor = ShapeDrawable(
                RoundRectShape(
                    floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                    null,
                    null
                )
            ).apply {
                paint.color = accentColor
            }
            val pressedColor = ShapeDrawable(
                RoundRectShape(
                    floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                    null,
                    null
                )
            ).apply {
                // Same shadowing as above: this reads the inherited pressed colour.
                paint.color = pressedColor
            }
            // Order matters. A disabled button that also reports pressed shows the disabled shape,
            // because that entry is checked first. The empty set matches every state, so it must
            // come last.
            addState(intArrayOf(-android.R.attr.state_enabled), disabledColor)
            addState(intArrayOf(android.R.attr.state_pressed), pressedColor)
            addState(intArrayOf(), defaultColor)
        }
    }

    /**
     * Disabled text uses the fixed disabled confirm colour; every other state, pressed included,
     * uses the enabled one.
     */
    override fun getAccentButtonTextColorStateList(): ColorStateList {
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf()
        )
        val colors = intArrayOf(
            context.resources.getColor(R.color.captcha_gid_button_confirm_text_disabled),
            context.resources.getColor(R.color.captcha_gid_button_confirm_text_enabled)
        )
        return ColorStateList(states, colors)
    }

    override fun getAdditionalButtonBackgroundTintList(): StateListDrawable {
        return StateListDrawable().apply {
            // A single catch-all state keeps the additional button on the plain background colour
            // whether pressed or disabled; only its text and icon react.
            val defaultColor = ColorDrawable(backgroundColor)
            addState(intArrayOf(), defaultColor)
        }
    }

    /**
     * Pressed shows pressedColor; every other state shows accentColor.
     */
    override fun getAdditionalButtonImageColorStateList(): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )
        val colors = intArrayOf(
            pressedColor,
            accentColor
        )
        return ColorStateList(states, colors)
    }

    override fun getAdditionalButtonTextColorStateList(): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )
        val colors = intArrayOf(
            pressedColor,
            accentColor
        )
        return ColorStateList(states, colors)
    }

    override fun getCommonButtonBackgroundTintList(): StateListDrawable {
        return StateListDrawable().apply {
            val radius = context.resources.getDimension(R.dimen.gid_button_radius)
            // The unpressed look comes from the gid_captcha_button_cancel drawable resource; only
            // the pressed state uses a generated rounded shape.
            val defaultColor =
                AppCompatResources.getDrawable(context, R.drawable.gid_captcha_button_cancel)

            val pressedColor = ShapeDrawable(
                RoundRectShape(
                    floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
                    null,
                    null
                )
            ).apply {
                paint.color = pressedColor
            }
            // There is no disabled entry here, so a disabled common button looks like an unpressed
            // one.
            addState(intArrayOf(android.R.attr.state_pressed), pressedColor)
            addState(intArrayOf(), defaultColor)
        }
    }

    override fun getCommonButtonImageColorStateList(): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )
        val colors = intArrayOf(
            pressedColor,
            accentColor
        )
        return ColorStateList(states, colors)
    }

    override fun getCommonButtonTextColorStateList(): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )
        // Pressed text takes the fixed confirm-enabled colour and idle text uses accentColor. The
        // image list above uses pressedColor when pressed instead.
        val colors = intArrayOf(
            context.resources.getColor(R.color.captcha_gid_button_confirm_text_enabled),
            accentColor
        )
        return ColorStateList(states, colors)
    }
}
