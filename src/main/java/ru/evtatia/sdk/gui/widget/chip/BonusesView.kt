/*
 * Shows a bonus count next to an icon and groups the count's digits for display. Attributes are
 * applied in the order empty value, icon, value, because the value setter compares against
 * emptyValue to decide whether the icon is shown. A blank or zero value is shown as emptyValue,
 * and the icon is hidden.
 */
package ru.evtatia.sdk.gui.widget.chip

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import java.math.BigDecimal
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.getStyleableDrawable
import ru.evtatia.sdk.gui.utils.extensions.hide
import ru.evtatia.sdk.gui.utils.extensions.show

class BonusesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The initializer does not run the setter, so this default drawable is not pushed to the image
     * view; the inflated layout decides the first icon.
     */
    var icon: Drawable? = AppCompatResources.getDrawable(context, R.drawable.ic_bonuses)
        set(value) {
            field = value
            // A null icon hides the whole view, not just the image.
            value?.let(bonusesIconView::setImageDrawable) ?: hide()
        }
    var value: String? = null
        set(value) {
            field = value
            // For "1234567" formatValue returns "1 234 567"; if the result equals emptyValue the
            // icon is hidden, and a null result leaves the old text in place.
            val formattedValue = if (value != emptyValue) formatValue(value) else value
            if (formattedValue == emptyValue) bonusesIconView.hide() else bonusesIconView.show()
            formattedValue?.let(bonusesCountText::setText)
        }
    var emptyValue: String? = null

    init {
        View.inflate(context, R.layout.ym_bonuses, this)
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.ym_Bonuses, defStyleAttr, 0)
        a.getString(R.styleable.ym_Bonuses_ym_bonuses_empty_value)?.let { emptyValue = it }
        a.getStyleableDrawable(context, R.styleable.ym_Bonuses_ym_bonuses_icon)?.let { icon = it }
        a.getString(R.styleable.ym_Bonuses_ym_bonuses_value)?.let {
            value = it
        }
    }

    // Groups digits by three from the right, falling back to the empty value for blank or zero input
    fun formatValue(value: String?): String? {
        // Only the exact string "0" counts as zero; for example "0.00" is still formatted and
        // shown.
        return value?.takeIf(String::isNotBlank)?.takeIf { it != BigDecimal.ZERO.toString() }?.let { currentValue ->
            if (currentValue.length > 3) {
                currentValue.reversed().chunked(3).joinToString(" ").reversed()
            } else {
                currentValue
            }
        } ?: emptyValue
    }

    /**
     * Looked up on each access, so it must only be used after the layout is inflated in init.
     */
    private val bonusesCountText: AppCompatTextView
        get() = findViewById(R.id.ym_bonuses_value)

    private val bonusesIconView: ImageView
        get() = findViewById(R.id.ym_bonuses_icon)
}
