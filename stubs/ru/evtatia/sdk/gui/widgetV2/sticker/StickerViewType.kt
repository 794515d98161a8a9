// Stand-in for StickerViewType of the ru.evtatia.sdk.gui UI SDK (an outside library that no
// registry serves and the tree lacks): the sticker kinds; the ym_sticker_type attribute holds an
// ordinal of it (order as StickerInverseView lists them).
package ru.evtatia.sdk.gui.widgetV2.sticker

enum class StickerViewType {
    CASHBACK,
    OFFER,
    CREDIT,
    PERCENT
}
