/*
 * Selects one of two behaviours by the kind fixed at construction: kind 0 treats the payload as a
 * SelectionManager and the six arguments as selection inputs, while any other kind treats the
 * payload as an array of schedulers and ignores the arguments. Every argument and the payload are
 * cast unchecked, so a mismatched type ends in a ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.work.impl.Scheduler

// Kind 0 converts both positions through the layout coordinates, sets touch mode and updates the
// selection; other kinds return the held scheduler array as a list.
class DispatchFunction6(private val payload: Any?, private val kind: Int) :
    (Any?, Any?, Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Any {

        when (kind) {
            0 -> {
                val receiver = payload as SelectionManager;
                val inTouchMode = p1 as Boolean;
                val coordinates = p2 as LayoutCoordinates;
                val startPosition = p3 as Offset;
                val endPosition = p4 as Offset;
                val isStartHandle = p5 as Boolean;
                val adjustment = p6 as SelectionAdjustment;
                // Both positions go through the same layout coordinates, so start and end are in
                // one container space before the selection is updated.
                val transformedStart = receiver.convertToContainerCoordinates(coordinates, startPosition)
                val transformedEnd = receiver.convertToContainerCoordinates(coordinates, endPosition)
                receiver.isInTouchMode = inTouchMode
                return receiver.updateSelection(
                    transformedStart,
                    transformedEnd,
                    isStartHandle,
                    adjustment
                )
            }

            else -> {
                val receiver = payload as Array<Scheduler>;
                // toList copies the array, so later writes to the array do not show in the
                // returned list.
                return receiver.toList()
            }

        }
    }
}
