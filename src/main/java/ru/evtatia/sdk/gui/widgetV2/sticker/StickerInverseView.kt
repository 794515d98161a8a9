/*
 * Image view that picks one inverse sticker drawable from the ym_sticker_type attribute and the
 * language of the device's primary locale, then shows it with setImageResource; the choice is made
 * only once, in init.
 */
package ru.evtatia.sdk.gui.widgetV2.sticker

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.ConfigurationCompat
import ru.evtatia.sdk.gui.gui.R

class StickerInverseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.ym_StickerView, defStyleAttr, 0).run {
            // The attribute value is compared with StickerViewType ordinals, so the XML enum
            // values must follow the enum's declaration order; an absent attribute gives 0, which
            // is the first declared constant.
            val type = getInt(R.styleable.ym_StickerView_ym_sticker_type, 0)
            val language = ConfigurationCompat.getLocales(resources.configuration).get(0)!!.language
            when (type) {
                StickerViewType.CASHBACK.ordinal -> {
                    // Only ru selects a Russian drawable; any other language, for example de,
                    // falls back to the English one, and an unrecognized type value also falls
                    // back to English cashback below.
                    when (language) {
                        "en" -> R.drawable.ic_sticker_cashback_inverse_en
                        "ru" -> R.drawable.ic_sticker_cashback_inverse_ru
                        else -> R.drawable.ic_sticker_cashback_inverse_en
                    }
                }
                StickerViewType.OFFER.ordinal -> {
                    when (language) {
                        "en" -> R.drawable.ic_sticker_offer_inverse_en
                        "ru" -> R.drawable.ic_sticker_offer_inverse_ru
                        else -> R.drawable.ic_sticker_offer_inverse_en
                    }
                }
                StickerViewType.CREDIT.ordinal -> {
                    R.drawable.ic_sticker_credit_inverse
                }
                StickerViewType.PERCENT.ordinal -> {
                    R.drawable.ic_sticker_percent_inverse
                }
                else -> {
                    R.drawable.ic_sticker_cashback_inverse_en
                }
            }.let { setImageResource(it) }
        }
    }
}
