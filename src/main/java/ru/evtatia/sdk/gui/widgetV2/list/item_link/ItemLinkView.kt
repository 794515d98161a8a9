/*
 * Renders a list row with a divider, a text label and an icon, inflating view_item_link into
 * itself and reading two styleables. Child views are looked up by id on every access, so they only
 * exist after the inflate in init.
 */
package ru.evtatia.sdk.gui.widgetV2.list.item_link

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.withStyledAttributes
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.isVisible
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorView

class ItemLinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val divider: View
        get() = findViewById(R.id.top_shadow)

    private val textView: TextView
        get() = findViewById(R.id.text_view)

    private val icon: IconVectorView
        get() = findViewById(R.id.icon)

    var text: CharSequence? = null
        set(value) {
            textView.text = value
            field = value
        }

    @StringRes
    var textId: Int? = null
        set(value) {
            if (value != null) {
                textView.setText(value)
                this.text = context.resources.getText(value!!)
            }
            field = value
        }

    init {
        View.inflate(context, R.layout.view_item_link, this)

        context.withStyledAttributes(attrs, R.styleable.ym_ListItemBlockMargins, defStyleAttr) {
            // The divider is shown only when the attribute equals 1, which is also the default.
            divider.isVisible = getInt(R.styleable.ym_ListItemBlockMargins_ym_dividerVisible, 1) == 1
        }
        context.withStyledAttributes(attrs, R.styleable.ym_ItemLinkView, defStyleAttr) {
            this@ItemLinkView.text = getString(R.styleable.ym_ItemLinkView_ym_itemLinkText)
            // Runs after text, so a non-zero id overrides the text attribute; 0 means unset and
            // becomes null.
            this@ItemLinkView.textId = getResourceId(R.styleable.ym_ItemLinkView_ym_itemLinkTextId, 0).takeIf { it != 0 }
            icon.image = getDrawable(R.styleable.ym_ItemLinkView_ym_itemLinkIcon)
        }
    }
}
