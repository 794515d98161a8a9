/*
 * Merges one child's alignment lines into the collector. A dirty child is laid out again first,
 * then each line in its own map is recorded against its inner coordinator. The method then walks
 * up the wrapper chain, adding every line found on each coordinator, until it reaches the
 * collector owner's inner coordinator.
 */
package valvovia

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.node.AlignmentLines
import androidx.compose.ui.node.AlignmentLinesOwner
import androidx.compose.ui.node.NodeCoordinator

class AlignmentLinesCollector(private val collector: AlignmentLines) : Function1<AlignmentLinesOwner, Unit> {

    override fun invoke(owner: AlignmentLinesOwner) {
        // Owners whose place order is Int.MAX_VALUE are skipped and add no lines at all.
        if (owner.placeOrder == Int.MAX_VALUE) return

        // Laying out children first keeps the map read below in step with current values.
        if (owner.alignmentLines.dirty) {
            owner.layoutChildren()
        }

        val linesPositions = owner.alignmentLines.alignmentLineMap.iterator()
        while (linesPositions.hasNext()) {
            val (line, position) = linesPositions.next()
            collector.addAlignmentLine(line, position, owner.innerCoordinator)
        }

        // The walk starts one level above the child's inner coordinator and needs the collector
        // owner's inner coordinator to be on this chain, otherwise a wrappedBy!! throws once the
        // top is passed.
        var coordinator: NodeCoordinator = owner.innerCoordinator.wrappedBy!!
        while (coordinator != collector.alignmentLinesOwner.innerCoordinator) {
            val keys: Iterator<AlignmentLine> = collector.getAlignmentLinesMap(coordinator).keys.iterator()
            while (keys.hasNext()) {
                val line = keys.next()
                val position: Int = collector.getPositionFor(coordinator, line)
                collector.addAlignmentLine(line, position, coordinator)
            }
            coordinator = coordinator.wrappedBy!!
        }
    }
}
