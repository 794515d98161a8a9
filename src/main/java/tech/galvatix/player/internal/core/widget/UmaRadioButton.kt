/*
 * Builds a radio-button row entirely in code. The init block reads the ScreenStateResolver flags
 * once to pick the width, background, padding and text size. It also stores the given name as text
 * and typeTag as the view tag. The default radio circle is removed. Instead, each setChecked call
 * puts a check-mark drawable on the left and switches the text between white and the dimmed
 * colour, so the checked look always follows the state.
 */
package tech.galvatix.player.internal.core.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import tech.galvatix.player.R
import tech.galvatix.player.internal.core.component.screenstate.ScreenStateResolver

/**
 * The Right Panel's child
 */
internal class UmaRadioButton constructor(
    context: Context,
    name: CharSequence,
    typeTag: Any?,
    isInactive: Boolean = false,
    @ColorInt skinColor: Int = Color.WHITE
) : AppCompatRadioButton(context) {

    init {
        // set size
        val viewWidth = when {
            // Branches are tried in order, so isPortrait wins over isFP and isFL; when none holds,
            // viewWidth is null and the width is left unchanged.
            ScreenStateResolver.isPortrait -> {
                R.dimen.uma_right_panel_width
            }
            ScreenStateResolver.isFP -> {
                R.dimen.uma_right_panel_width_fullscreen_portrait_mode
            }
            ScreenStateResolver.isFL -> {
                R.dimen.uma_right_panel_width_fullscreen_mode
            }
            else -> null
        }
        viewWidth?.let {
            // The TextView width setter fixes both the minimum and the maximum width to this pixel
            // value.
            width = resources.getDimensionPixelSize(it)
        }
        // set name
        text = name
        // set tag
        tag = typeTag
        // remove default drawable
        setButtonDrawable(null)
        // set background
        val resId: Int = if (ScreenStateResolver.isFullscreen) R.drawable.uma_radio_button_background_fullscreen
        else R.drawable.uma_radio_button_background
        // Chosen by isFullscreen, a different flag from the isFL used for the padding and text
        // size below.
        background = ContextCompat.getDrawable(context, resId)
        // set button tint programmatically from resources
        val stateList: ColorStateList? = ContextCompat.getColorStateList(
            context,
            R.color.uma_right_panel_radio_button_check_color_state
        )
        CompoundButtonCompat.setButtonTintList(this, stateList)
        // disable and dim when inactive
        isClickable = !isInactive
        // An inactive item stays enabled but ignores clicks and is drawn at 60% opacity.
        alpha = if (isInactive) 0.6f else 1f
        // padding
        val paddingLeft = resources.getDimensionPixelSize(
            if (ScreenStateResolver.isFL) R.dimen.uma_right_panel_radio_button_padding_fullscreen_mode
            else R.dimen.uma_right_panel_radio_button_padding
        )
        val paddingTop = resources.getDimensionPixelSize(
            if (ScreenStateResolver.isFL) R.dimen.uma_right_panel_radio_button_padding_top_fullscreen_mode
            else R.dimen.uma_right_panel_radio_button_padding_top
        )
        // The same value is used on both sides of each axis, so the text sits centred within the
        // padding.
        setPadding(
            paddingLeft,
            paddingTop,
            paddingLeft,
            paddingTop
        )
        // set text parameters
        setTextColor(ContextCompat.getColor(context, R.color.uma_white_70))
        // takeIf yields null when isFL is true, so the elvis falls back to the fullscreen size;
        // otherwise the normal size is kept.
        val textSize = R.dimen.uma_right_panel_text_size.takeIf { !ScreenStateResolver.isFL }
            ?: R.dimen.uma_right_panel_text_size_fullscreen_mode
        // getDimension already returns pixels, so the unit is PX to avoid scaling the value a
        // second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(textSize))
    }

    override fun setChecked(checked: Boolean) {
        // super runs first so isChecked below reads the new value.
        super.setChecked(checked)
        // set check mark drawable at left
        val resId = if (isChecked) R.drawable.uma_ic_check_mark else R.drawable.uma_ic_check_mark_not_check
        val checkMarkRes = ContextCompat.getDrawable(context, resId)
        // Drawn at its own intrinsic size in the left slot, in place of the radio circle removed
        // in init.
        setCompoundDrawablesWithIntrinsicBounds(checkMarkRes, null, null, null)
        val paddingMark = if (ScreenStateResolver.isFL) R.dimen.uma_right_panel_radio_mark_padding_fullscreen
        else R.dimen.uma_right_panel_radio_mark_padding
        compoundDrawablePadding = resources.getDimensionPixelSize(paddingMark)
        // A checked item uses white text; an unchecked item returns to the dimmed colour.
        if (isChecked) {
            setTextColor(Color.WHITE)
        } else {
            setTextColor(ContextCompat.getColor(context, R.color.uma_white_70))
        }
    }

}
