// Stand-in for the HasTitle list item modifier of the ru.evtatia.sdk.gui UI SDK (an outside library
// that no registry serves and the tree lacks): the members a list item with a title offers.
package ru.evtatia.sdk.gui.widgetV2.list.item_modifier

import androidx.annotation.StyleRes

interface HasTitle {
    var title: CharSequence?

    @get:StyleRes
    var titleAppearance: Int
}
