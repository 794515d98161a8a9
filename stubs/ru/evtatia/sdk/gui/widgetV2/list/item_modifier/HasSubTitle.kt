// Stand-in for the HasSubTitle list item modifier of the ru.evtatia.sdk.gui UI SDK (an outside library
// that no registry serves and the tree lacks): the members a list item with a subtitle offers.
package ru.evtatia.sdk.gui.widgetV2.list.item_modifier

import androidx.annotation.StyleRes

interface HasSubTitle {
    var subTitle: CharSequence?

    @get:StyleRes
    var subtitleAppearance: Int
}
