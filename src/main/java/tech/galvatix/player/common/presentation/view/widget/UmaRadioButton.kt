/*
 * Builds a radio button in code for a right-hand option panel, taking its label, a tag and a skin
 * colour from the caller. The fullscreen flag picks the width, check-mark drawable, padding and
 * text size from separate resources. An inactive button ignores taps and is drawn at 0.6 alpha.
 * Every checked-state change recolours the check mark, so the checked option shows the skin
 * colour.
 */
package tech.galvatix.player.common.presentation.view.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import tech.galvatix.player.R
import tech.galvatix.player.common.utils.extension.color

internal class UmaRadioButton(
    context: Context,
    name: CharSequence,
    typeTag: Any?,
    isFullscreenMode: Boolean,
    isInactive: Boolean = false,
    @ColorInt val skinColor: Int = Color.WHITE
) : AppCompatRadioButton(context) {
    init {
        // The width is fixed to the panel width, so buttons line up in the panel.
        width = resources.getDimensionPixelSize(
            if (isFullscreenMode) R.dimen.uma_right_panel_width_fullscreen_mode
            else R.dimen.uma_right_panel_width
        )
        text = name
        // The tag carries the caller's type value, so a listener can tell which option was picked
        // without reading the label.
        tag = typeTag
        buttonDrawable = ContextCompat.getDrawable(
            context,
            if (isFullscreenMode) R.drawable.uma_ic_check_mark_fullscreen_mode
            else R.drawable.uma_ic_check_mark
        )
        // Sets the default tint of the check mark from a colour state list resource; setChecked
        // then recolours the drawable.
        CompoundButtonCompat.setButtonTintList(
            this,
            ContextCompat.getColorStateList(context, R.color.uma_right_panel_radio_button_check_color_state)
        )
        isClickable = isInactive.not()
        alpha = if (isInactive) 0.6f else 1f
        val padding: Int = resources.getDimensionPixelSize(
            if (isFullscreenMode) R.dimen.uma_right_panel_radio_button_padding_fullscreen_mode
            else R.dimen.uma_right_panel_radio_button_padding
        )
        setPadding(padding, padding, padding, padding)
        setTextColor(Color.WHITE)
        // getDimension already returns pixels, so the pixel unit keeps the size from being scaled
        // a second time.
        setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(
                if (isFullscreenMode) R.dimen.uma_right_panel_text_size_fullscreen_mode
                else R.dimen.uma_right_panel_text_size
            )
        )
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        val tintColor: Int? = if (checked) skinColor else null
        // Reads the button drawable directly on API 23 and above; older versions go through
        // CompoundButtonCompat.
        val drawable: Drawable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            buttonDrawable
        } else {
            CompoundButtonCompat.getButtonDrawable(this)
        }
        // Tint the check mark with the skin colour when checked, otherwise drop the tint
        drawable?.apply {
            if (tintColor != null) color(tintColor) else clearColorFilter()
        }
    }
}
