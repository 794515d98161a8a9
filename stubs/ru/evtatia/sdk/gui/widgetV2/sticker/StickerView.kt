// Stand-in for StickerView of the ru.evtatia.sdk.gui UI SDK (an outside library that no registry
// serves and the tree lacks): a sticker image; the tree has no artwork of the non-inverse stickers,
// so it shows the drawable that its layout (android:src) gives.
package ru.evtatia.sdk.gui.widgetV2.sticker

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class StickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
