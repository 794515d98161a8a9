/*
 * Builds the state-dependent text colors and background drawables for buttons in the TV layout. It
 * combines the inherited accentColor, pressedColor, disabledColor and backgroundColor with fixed
 * confirm-text colors and a corner radius read from resources. Android resolves a ColorStateList
 * or StateListDrawable by taking the first entry whose state set matches the view's current state.
 * So in every method the empty state set comes last as the catch-all, and the order of the earlier
 * entries decides the result when a view is, for example, both focused and pressed.
 */
package ru.ralveto.sdk.presentationlayer

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RoundRectShape

import androidx.appcompat.content.res.AppCompatResources

import ru.ralveto.sdk.R
import ru.ralveto.sdk.objects.GidCustomColors

internal class CustomThemeTVItemFactory(context: Context, colors: GidCustomColors) : AbstractCustomThemeItemFactory(context, colors) {

    /**
     * A disabled view gets the disabled text color even while focused, because the disabled spec
     * is checked first. An enabled focused view gets the enabled confirm color, and any other
     * state falls through to accentColor.
     */
    override fun getAccentButtonTextColorStateList(): ColorStateList {
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf()
        )
        val colors = intArrayOf(
            context.resources.getColor(R.color.captcha_gid_button_confirm_text_disabled),
            context.resources.getColor(R.color.captcha_gid_button_confirm_text_enabled),
            accentColor
        )
        return ColorStateList(states, colors)
    }

    /**
     * All three shapes share one radius. Pressed wins over focused because it is added first. Any
     * state that is neither pressed nor focused, enabled or not, falls through to the
     * disabledColor shape.
     */
    override fun getAccentButtonBackgroundTintList(): StateListDrawable {
        val stateListDrawable = StateListDrawable()
        val radius = context.getResources().getDimension(R.dimen.gid_captcha_tv_button_radius)
        // RoundRectShape takes eight values, an x/y radius pair for each of the four corners. The
        // null inset and inner radii give a filled rounded rectangle with no hole.
        val shapeDrawableDisabled = ShapeDrawable(RoundRectShape(
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
            null,
            null
        )).apply{ paint.color = disabledColor }
        val shapeDrawablePressed = ShapeDrawable(RoundRectShape(
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
            null,
            null
        )).apply{ paint.color = pressedColor }
        val shapeDrawableAccent = ShapeDrawable(RoundRectShape(
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
            null,
            null
        )).apply{ paint.color = accentColor }
        stateListDrawable.addState(
            intArrayOf(android.R.attr.state_pressed),
            shapeDrawablePressed
        )
        stateListDrawable.addState(
            intArrayOf(android.R.attr.state_focused),
            shapeDrawableAccent
        )
        stateListDrawable.addState(
            intArrayOf(),
            shapeDrawableDisabled
        )
        return stateListDrawable
    }

    /**
     * Focused is added before pressed, so a view that is both gets accentColor, not pressedColor.
     * Every other state shows the gid_captcha_tv_button resource drawable.
     */
    override fun getCommonButtonBackgroundTintList(): StateListDrawable {
        val stateListDrawable = StateListDrawable()
        val radius = context.resources.getDimension(R.dimen.gid_captcha_tv_button_radius)
        val colorDrawable: Drawable? =
            AppCompatResources.getDrawable(context, R.drawable.gid_captcha_tv_button)
        val shapeDrawablePressed = ShapeDrawable(RoundRectShape(
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
            null,
            null
        )).apply{ paint.color = accentColor }
        val shapeDrawableDefault = ShapeDrawable(RoundRectShape(
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
            null,
            null
        )).apply{ paint.color = pressedColor }
        stateListDrawable.addState(intArrayOf(android.R.attr.state_focused), shapeDrawablePressed)
        stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), shapeDrawableDefault)
        stateListDrawable.addState(intArrayOf(), colorDrawable)
        return stateListDrawable
    }

    /**
     * Focused or pressed both map to the enabled confirm text color. Any other state uses
     * accentColor. The image and additional-button lists below use the same specs.
     */
    override fun getCommonButtonTextColorStateList(): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )
        val colors = intArrayOf(
            context.resources.getColor(R.color.captcha_gid_button_confirm_text_enabled),
            context.resources.getColor(R.color.captcha_gid_button_confirm_text_enabled),
            accentColor
        )
        return ColorStateList(states, colors)
    }

    override fun getCommonButtonImageColorStateList(): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )
        val colors = intArrayOf(
            context.resources.getColor(R.color.captcha_gid_button_confirm_text_enabled),
            context.resources.getColor(R.color.captcha_gid_button_confirm_text_enabled),
            accentColor
        )
        return ColorStateList(states, colors)
    }

    override fun getAdditionalButtonTextColorStateList(): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )
        val colors = intArrayOf(
            context.resources.getColor(R.color.captcha_gid_button_confirm_text_enabled),
            context.resources.getColor(R.color.captcha_gid_button_confirm_text_enabled),
            accentColor
        )
        return ColorStateList(states, colors)
    }

    /**
     * Focused maps to a rounded accentColor shape and pressed to a rounded pressedColor shape,
     * with focused checked first.
     */
    override fun getAdditionalButtonBackgroundTintList(): StateListDrawable {
        val stateListDrawable = StateListDrawable()
        // The default state uses a plain ColorDrawable, which fills the whole bounds with
        // backgroundColor and has no rounded corners, unlike the focused and pressed shapes.
        val colorDrawableDefault = ColorDrawable(backgroundColor)
        val radius = context.resources.getDimension(R.dimen.gid_captcha_tv_button_radius)
        val shapeDrawableFocused = ShapeDrawable(RoundRectShape(
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
            null,
            null
        )).apply{ paint.color = accentColor }
        val shapeDrawablePressed = ShapeDrawable(RoundRectShape(
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
            null,
            null
        )).apply{ paint.color = pressedColor }
        stateListDrawable.addState(
            intArrayOf(android.R.attr.state_focused),
            shapeDrawableFocused
        )
        stateListDrawable.addState(
            intArrayOf(android.R.attr.state_pressed),
            shapeDrawablePressed
        )
        stateListDrawable.addState(
            intArrayOf(),
            colorDrawableDefault
        )
        return stateListDrawable
    }

    override fun getAdditionalButtonImageColorStateList(): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )
        val colors = intArrayOf(
            context.resources.getColor(R.color.captcha_gid_button_confirm_text_enabled),
            context.resources.getColor(R.color.captcha_gid_button_confirm_text_enabled),
            accentColor
        )
        return ColorStateList(states, colors)
    }
}
