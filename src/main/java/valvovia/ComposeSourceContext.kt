package valvovia

import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.tooling.data.EmptyBox
import androidx.compose.ui.tooling.data.ParameterInformation
import androidx.compose.ui.tooling.data.SourceContext
import androidx.compose.ui.tooling.data.SourceLocation
import androidx.compose.ui.tooling.data.UiToolingDataApi
import androidx.compose.ui.tooling.data.b
import androidx.compose.ui.tooling.data.g
import androidx.compose.ui.tooling.data.k
import androidx.compose.ui.tooling.data.union
import androidx.compose.ui.unit.IntRect

import kotlin.collections.ArrayDeque

/**
 * Maintains the current context as the slot tree is walked and makes it available to the
 * [SourceContext] for composables being mapped.
 *
 * @param nodeFactory A factory function to produce a new instance of [T] given the current
 * [CompositionGroup], its corresponding source information in the current [ComposeSourceContext],
 * and sub-sequent mapped child nodes.
 */
@OptIn(UiToolingDataApi::class)
class ComposeSourceContext<T>(
    val nodeFactory: (
        group: CompositionGroup,
        sourceContext: SourceContext,
        children: MutableList<T>,
        groupChildren: List<T>
    ) -> T?,
    val sourceInfoCache: MutableMap<String, Any?>,
    val groupChildren: MutableMap<CompositionGroup, List<T>>?
) : SourceContext {
    var locationIndex = 0
    val groupStack = ArrayDeque<CompositionGroup>()

    override var bounds: IntRect = EmptyBox

    fun findSourceInfo(sourceInfo: String): SourceInfo? {
        // Null results are stored, but a null entry reads as a miss, so such strings are looked up
        // again each time.
        val existing = sourceInfoCache[sourceInfo]
        return if (existing != null) {
            existing as? SourceInfo
        } else {
            val parsed = k(sourceInfo, null)
            sourceInfoCache[sourceInfo] = parsed
            parsed as? SourceInfo
        }
    }

    fun collectGroupBounds(group: CompositionGroup, locationIndex: Int, results: MutableList<T>): IntRect {
        val childResult = mutableListOf<T>()

        var bounds = EmptyBox
        var childLocationIndex = 0
        // This group stays on top of the stack until nodeFactory returns, so depth, location, name
        // and parameters describe it.
        groupStack.addLast(group)
        group.compositionGroups.forEach {
            bounds = union(bounds, collectGroupBounds(it, childLocationIndex, childResult))
            val sourceInfo = it.sourceInfo
            if (sourceInfo != null && sourceInfo.startsWith("C")) {
                // Only children whose source information starts with "C" advance the location index.
                childLocationIndex++
            }
        }
        val layoutInfo = group.node
        if (layoutInfo is LayoutInfo) {
            // A non-null value here replaces the union of the child bounds.
            bounds = b(layoutInfo) ?: bounds
        }
        // Set only after the children return, because each recursive call overwrites these fields.
        this.locationIndex = locationIndex
        this.bounds = bounds
        val newResult = nodeFactory(
            group,
            this,
            childResult,
            groupChildren
                // Get the result if groupChildren is not null and has specified group
                ?.takeIf { it.isNotEmpty() }
                ?.remove(group)
                ?: emptyList()
        )
        // A null from nodeFactory adds nothing, and the nodes in childResult reach results only
        // through the factory.
        if (newResult != null) results += newResult
        groupStack.removeLast()
        return bounds
    }

    override val depth: Int
        get() = groupStack.size

    override val location: SourceLocation?
        get() {
            // The group is at position `size - 1` so to get the previous group we need to get the element at `size - 2`.
            var validLocations = if (groupStack.size > 1) groupStack[groupStack.size - 2] else null
            // Null while fewer than two groups are on the stack.
            val sourceInfo = validLocations?.sourceInfo ?: return null
            val tool = findSourceInfo(sourceInfo) ?: return null
            // Walk up the enclosing groups until source information with a file name is found.
            var toolWithFileName = tool
            for (i in 2 until groupStack.size) {
                if (toolWithFileName?.fileName != null) break

                validLocations = if (groupStack.size > i) groupStack[groupStack.size - i - 1] else null
                val sourceInfo = validLocations?.sourceInfo
                toolWithFileName =
                    if (sourceInfo != null) findSourceInfo(sourceInfo) else null
            }
            // When the index is past the known locations, fold it back into the range that begins at the start index.
            var locationIndex = this.locationIndex
            val startIndex = tool.startIndex
            val locations = tool.locations
            if (locationIndex >= locations.size && startIndex >= 0 && startIndex < locations.size)
                // Example: five locations, start index 2 and index 7 give (7 - 2) % 3 + 2 = 4, so
                // positions 2 to 4 repeat.
                locationIndex = (locationIndex - startIndex) % (locations.size - startIndex) + startIndex

            // Reached when the start index is negative or past the list, so no folding applied.
            if (locationIndex >= locations.size) return null
            val location = locations[locationIndex]
            val fileName = tool.fileName ?: toolWithFileName?.fileName
            val fileNameIndex =
                if (tool.fileName == null) toolWithFileName?.index else tool.index
            return SourceLocation(
                location.lineNumber,
                location.offset,
                location.length,
                fileName,
                fileNameIndex ?: -1
            )
        }

    override val name: String?
        get() {
            val sourceInfo = groupStack.last().sourceInfo ?: return null
            val offset = when {
                sourceInfo.startsWith("CC(") -> 3
                sourceInfo.startsWith("C(") -> 2
                else -> return null
            }
            val endOffset = sourceInfo.indexOf(')')
            // For "C(Row)" this gives "Row". For "C()" the index is 2, so the result is null.
            return if (endOffset > 2) sourceInfo.substring(offset, endOffset) else null
        }

    override val parameters: List<ParameterInformation>
        get() {
            val group = groupStack.last()
            val sourceInfo = group.sourceInfo
            return sourceInfo?.let {
                findSourceInfo(sourceInfo)?.let {
                    g(group.data.toMutableList(), it)
                }
            } ?: emptyList()
        }

    override val isInline: Boolean
        get() {
            val sourceInfo = groupStack.last().sourceInfo
            return sourceInfo != null && sourceInfo.startsWith("CC")
        }
}
