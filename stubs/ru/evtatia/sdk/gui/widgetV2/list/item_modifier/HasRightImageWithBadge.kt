// Stand-in for the HasRightImageWithBadge list item modifier of the ru.evtatia.sdk.gui UI SDK (an outside library
// that no registry serves and the tree lacks): the members a list item with a right image, its badges and its tint offers.
package ru.evtatia.sdk.gui.widgetV2.list.item_modifier

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

interface HasRightImageWithBadge {
    var rightImage: Drawable?
    var rightBadge: Drawable?
    var rightNotifyBadge: Drawable?
    var rightIconTint: ColorStateList?
}
