/*
 * Shows a tag label over a background that is green by default and yellow for favorites, both set
 * from XML attributes after inflating view_item_tag. Views are fetched by id on each access, so
 * setters only work after the inflate.
 */
package ru.evtatia.sdk.gui.widgetV2.list.item_tag

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.withStyledAttributes
import ru.evtatia.sdk.gui.gui.R

class ItemTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val textTitle: TextView
        get() = findViewById(R.id.text_title)

    private val backgroundView: View
        get() = findViewById(R.id.background)
    var text: CharSequence? = null
        set(value) {
            textTitle.text = value
            field = value
        }

    /**
     * The property initializer does not call this setter, so the background drawable is first
     * applied when init reads the attribute, even when it is false.
     */
    var isForFavorite: Boolean = false
        set(value) {
            field = value

            val background = if(value) R.drawable.background_filled_yellow_xl  else R.drawable.background_filled_green_xl
            backgroundView.background = ContextCompat.getDrawable(context, background)
        }

    init {
        View.inflate(context, R.layout.view_item_tag, this)

        context.withStyledAttributes(attrs, R.styleable.ym_ItemTagView, defStyleAttr) {
            this@ItemTagView.text = getString(R.styleable.ym_ItemTagView_ym_itemTagName)
            this@ItemTagView.isForFavorite = getInt(R.styleable.ym_ItemTagView_ym_itemTag_isForFavorite, 0) != 0
        }
    }
}
