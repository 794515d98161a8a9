/*
 * Places content and its badge during layout: called with a placement scope, it puts the anchor at
 * the origin and the badge at the anchor's top end corner, converting Dp offsets to pixels through
 * the measure scope. Kind 0 follows Material 3 rules and is clamped by the badge rulers; any other
 * kind follows Material rules. In both cases the badge's measured width, compared against a size
 * threshold, chooses the offset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.material3.BadgeEndRuler
import androidx.compose.material3.BadgeOffset
import androidx.compose.material3.BadgeTopRuler
import androidx.compose.material3.BadgeWithContentHorizontalOffset
import androidx.compose.material3.BadgeWithContentVerticalOffset
import androidx.compose.material3.tokens.BadgeTokens
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

class BadgePlacement(val badgePlaceable:Placeable, val measureScope:MeasureScope, val anchorPlaceable:Placeable, val kind:Int) : Function1<Placeable.PlacementScope, Unit> {
  override fun invoke(scope:Placeable.PlacementScope) : Unit {
    when(kind) {
      0 -> {
        // Material 3 badge: a badge wider than the plain dot size is treated as a badge with content.
        val horizontalOffset:Dp
        if(badgePlaceable.width>with(measureScope) { BadgeTokens.Size.roundToPx() }) {
          horizontalOffset=BadgeWithContentHorizontalOffset
        } else {
          horizontalOffset=BadgeOffset
        }
        val horizontalContentAndBadgePadding=horizontalOffset
        val verticalOffset:Dp
        if(badgePlaceable.width>with(measureScope) { BadgeTokens.Size.roundToPx() }) {
          verticalOffset=BadgeWithContentVerticalOffset
        } else {
          verticalOffset=BadgeOffset
        }
        val verticalContentAndBadgePadding=verticalOffset
        val contentX=0
        val contentY=0
        with(scope) { anchorPlaceable.placeRelative(contentX, contentY) }
        // The x value is the anchor width minus the padding, capped so the badge's end stays
        // within the end ruler. A missing ruler reads as +infinity and toInt gives Int.MAX_VALUE,
        // so an anchor of 48 px with 4 px padding yields x = 44.
        val farRulerXCoordinate=minOf(anchorPlaceable.width-with(measureScope) { horizontalContentAndBadgePadding.roundToPx() }, with(scope) { BadgeEndRuler.current(Float.POSITIVE_INFINITY) }.toInt()-badgePlaceable.width)
        val farRulerYCoordinate0=-badgePlaceable.height+with(measureScope) { verticalContentAndBadgePadding.roundToPx() }
        // A missing top ruler reads as -infinity, which becomes Int.MIN_VALUE, so maxOf keeps the
        // computed y; a 16 px badge with 4 px padding gives y = -12.
        val farRulerYCoordinate=maxOf(farRulerYCoordinate0, with(scope) { BadgeTopRuler.current(Float.NEGATIVE_INFINITY) }.toInt())
        with(scope) { badgePlaceable.placeRelative(farRulerXCoordinate, farRulerYCoordinate) }
      }
      else -> {
        // Material badge: a badge wider than twice the badge radius is treated as a badge with content.
        val horizontalOffset:Dp
        if(badgePlaceable.width>with(measureScope) { androidx.compose.material.BadgeRadius.roundToPx() }*2) {
          horizontalOffset=androidx.compose.material.BadgeWithContentHorizontalOffset
        } else {
          horizontalOffset=androidx.compose.material.BadgeHorizontalOffset
        }
        val horizontalContentAndBadgePadding=horizontalOffset
        val contentX=0
        val contentY=0
        with(scope) { anchorPlaceable.placeRelative(contentX, contentY) }
        val contentXEnd=anchorPlaceable.width
        val xPosition=contentXEnd+with(measureScope) { horizontalContentAndBadgePadding.roundToPx() }
        // Centres the badge on the anchor's top edge; integer division gives y = -7 for a 15 px
        // badge.
        val yPosition=-badgePlaceable.height/2
        with(scope) { badgePlaceable.placeRelative(xPosition, yPosition) }
      }
    }
  }
}
