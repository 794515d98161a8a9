/*
 * Shows a medium shopping card inflated from a layout: a title, a value, a photo or placeholder,
 * three sticker badges, an advertising caption and a bookmark toggle. Each child view is looked up
 * by id on every access, so the properties only push state into views. The layout must therefore
 * be inflated before any setter runs, and init does this before applying styled attributes. The
 * image and isLink setters drive the same photo and placeholder views, so whichever of them runs
 * last decides what is shown.
 */
package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import ru.evtatia.sdk.gui.gui.R
import ru.evtatia.sdk.gui.utils.extensions.applyAppCompatRippleEffect
import ru.evtatia.sdk.gui.utils.extensions.getStyleableDrawable
import ru.evtatia.sdk.gui.utils.extensions.getThemedColor
import ru.evtatia.sdk.gui.utils.extensions.hide
import ru.evtatia.sdk.gui.utils.extensions.show
import ru.evtatia.sdk.gui.widget.text.TextCaption1View
import ru.evtatia.sdk.gui.widget.text.TextCaption2View
import ru.evtatia.sdk.gui.widgetV2.sticker.StickerView

class ShoppingCardMedium @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STYLE
) : ShoppingCardBaseMedium(context, attrs, defStyleAttr) {

    companion object {
        /**
         * No default style attribute is used, so only attrs and the theme feed
         * obtainStyledAttributes in init.
         */
        private const val DEFAULT_STYLE = 0
    }

    /**
     * These getters search the view tree on every read instead of caching, so they only work after
     * init has inflated the layout.
     */
    private val advertisingTextView: TextCaption2View get() = findViewById(R.id.advertisingTextView)
    private val bookmarkImageView: AppCompatImageView get() = findViewById(R.id.bookmarkImageView)
    private val creditStickerView: StickerView get() = findViewById(R.id.creditStickerView)
    private val offerStickerView: StickerView get() = findViewById(R.id.offerStickerView)
    private val percentStickerView: StickerView get() = findViewById(R.id.percentStickerView)
    private val photoImageView: AppCompatImageView get() = findViewById(R.id.photoImageView)
    private val photoPlaceholderImageView: AppCompatImageView get() = findViewById(R.id.photoPlaceholderImageView)
    private val titleTextView: TextCaption1View get() = findViewById(R.id.titleTextView)
    private val valueTextView: TextCaption1View get() = findViewById(R.id.valueTextView)

    /**
     * The initial nulls go straight to the backing fields without running the setters, so no view
     * lookup happens before inflation.
     */
    var title: String? = null
        set(value) {
            field = value
            titleTextView.text = value
        }
    var value: String? = null
        set(value) {
            field = value
            valueTextView.text = value
        }

    /**
     * A null image hides the photo and shows the camera placeholder; a non-null one does the
     * reverse. When isLink is already true, a non-null image shows the photo again and hides the
     * link icon.
     */
    var image: Drawable? = null
        set(value) {
            field = value
            photoImageView.setImageDrawable(value)
            if (value != null) {
                photoImageView.show()
                photoPlaceholderImageView.hide()
            } else {
                photoImageView.hide()
                photoPlaceholderImageView.setImageDrawable(
                    AppCompatResources.getDrawable(
                        photoPlaceholderImageView.context,
                        R.drawable.ic_camera_l
                    )
                )
                photoPlaceholderImageView.show()
            }
        }
    /**
     * Each sticker flag toggles only its own badge. The false initial value does not run the
     * setter, so the starting visibility comes from the layout.
     */
    var isOfferVisible: Boolean = false
        set(value) {
            field = value
            if (value) offerStickerView.show() else offerStickerView.hide()
        }
    var isCreditVisible: Boolean = false
        set(value) {
            field = value
            if (value) creditStickerView.show() else creditStickerView.hide()
        }
    var isPercentVisible: Boolean = false
        set(value) {
            field = value
            if (value) percentStickerView.show() else percentStickerView.hide()
        }

    /**
     * True swaps the photo for the link icon, tinted with the theme accent, and gives the value
     * text the accent colour too.
     */
    var isLink: Boolean = false
        set(value) {
            field = value
            if (value) {
                photoImageView.hide()
                valueTextView.setTextColor(context.getThemedColor(R.attr.colorAccent))
                photoPlaceholderImageView.setImageDrawable(
                    AppCompatResources.getDrawable(
                        photoPlaceholderImageView.context,
                        R.drawable.ic_link
                    )
                )
                photoPlaceholderImageView.setColorFilter(
                    photoPlaceholderImageView.context.getThemedColor(
                        R.attr.colorAccent
                    )
                )
                photoPlaceholderImageView.show()
            } else {
                // Turning the link look off always shows the photo view and restores the primary
                // text colour. The placeholder is hidden only when an image is set; otherwise it
                // stays visible and gets the camera icon back.
                photoImageView.show()
                valueTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_type_primary
                    )
                )
                photoPlaceholderImageView.clearColorFilter()
                if (image != null) photoPlaceholderImageView.hide()
                else
                    photoPlaceholderImageView.setImageDrawable(
                        AppCompatResources.getDrawable(
                            photoPlaceholderImageView.context,
                            R.drawable.ic_camera_l
                        )
                    )
            }
        }

    /**
     * The handler reads isBookmarkEnabled at click time, not when the listener is assigned.
     * Passing null still installs a handler, and that handler does nothing.
     */
    var bookmarkListener: ((Boolean) -> Unit)? = null
        set(value) {
            bookmarkLayout.setOnClickListener { value?.invoke(isBookmarkEnabled) }
            field = value
        }

    var advertisingText: String? = null
        set(value) {
            field = value
            advertisingTextView.text = value
        }

    var advertisingListener: (() -> Unit)? = null
        set(value) {
            // The caption becomes clickable even when the new listener is null.
            advertisingTextView.isClickable = true
            advertisingTextView.setOnClickListener { value?.invoke() }
            field = value
        }

    /**
     * There is no backing field: the state lives in bookmarkImageView.isEnabled, so the getter
     * returns whatever that view holds.
     */
    var isBookmarkEnabled: Boolean
        get() = bookmarkImageView.isEnabled
        set(value) {
            // Picks the remove string when true and the add string when false, so accessibility
            // text follows the toggle.
            bookmarkImageView.contentDescription =
                if (value) context.getString(R.string.shopping_card_medium_remove_from_wishlist)
                else context.getString(R.string.shopping_card_medium_add_to_wishlist)
            bookmarkImageView.isEnabled = value
        }

    init {
        // This must come first because the attribute setters below look up child views by id.
        View.inflate(context, R.layout.view_shopping_card_medium, this)
        setCardBackgroundColor(context.getThemedColor(R.attr.colorCardTint))
        applyAppCompatRippleEffect(
            rippleColor = ContextCompat.getColor(context, R.color.color_ripple)
        )
        // Reads the title, value and image from the XML attrs or defStyleAttr. A missing title or
        // value gives null text.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ym_ShoppingCard,
            defStyleAttr,
            0
        ).apply {
            title = getString(R.styleable.ym_ShoppingCard_ym_shopping_card_title)
            value = getString(R.styleable.ym_ShoppingCard_ym_shopping_card_value)
            image =
                getStyleableDrawable(this@ShoppingCardMedium.context, R.styleable.ym_ShoppingCard_ym_shopping_card_image)
            // The TypedArray must not be used after recycle.
            recycle()
        }
    }

    /**
     * super is not called, so the card's own enabled flag stays unchanged. Disabling passes false
     * to isBookmarkVisible and dims the card to 30% opacity.
     */
    override fun setEnabled(enabled: Boolean) {
        isBookmarkVisible = enabled
        alpha = if (enabled) 1.0f else 0.3f
    }
}
