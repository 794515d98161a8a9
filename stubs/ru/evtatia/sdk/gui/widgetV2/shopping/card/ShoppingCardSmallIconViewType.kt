// Stand-in for ShoppingCardSmallIconViewType of the ru.evtatia.sdk.gui UI SDK (an outside library
// that no registry serves and the tree lacks): the icon kinds of the small shopping cards; the
// ym_shopping_card_icon_type attribute holds an ordinal of it.
package ru.evtatia.sdk.gui.widgetV2.shopping.card

enum class ShoppingCardSmallIconViewType {
    PRIMARY,
    VECTOR
}
