// Stand-in for the HasLeftImageWithBadge list item modifier of the ru.evtatia.sdk.gui UI SDK (an outside library
// that no registry serves and the tree lacks): the members a list item with a left image and its badges offers.
package ru.evtatia.sdk.gui.widgetV2.list.item_modifier

import android.graphics.drawable.Drawable

interface HasLeftImageWithBadge {
    var leftImage: Drawable?
    var badge: Drawable?
    var leftNotifyBadge: Drawable?
}
