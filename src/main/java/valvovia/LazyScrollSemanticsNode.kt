/*
 * Publishes accessibility semantics for a lazy layout: a traversal group, a key-to-index lookup, a
 * scroll axis range, an optional scroll-to-index action, the viewport length and collection info.
 * updateScrollState builds the range and the action as lambdas, once in init and again each time a
 * caller invokes it. applySemantics only installs what is currently stored. The lambdas read
 * semanticState when they run, so the offsets they report stay current without a rebuild.
 */
package valvovia

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.getScrollViewportLength
import androidx.compose.ui.semantics.horizontalScrollAxisRange
import androidx.compose.ui.semantics.indexForKey
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.scrollToIndex
import androidx.compose.ui.semantics.verticalScrollAxisRange
import kotlinx.coroutines.launch

/**
 * This code is designed to add necessary semantic information to all lazy layouts
 */
internal class LazyScrollSemanticsNode(
    var indexProvider: () -> LazyLayoutItemProvider,
    var semanticState: LazyLayoutSemanticState,
    var orientation: Orientation,
    var scrollToIndexEnabled: Boolean,
    var reverseScrolling: Boolean,
) : Modifier.Node(), SemanticsModifierNode {

    /**
     * Null when scrollToIndexEnabled is false, in which case no scroll action is registered.
     */
    private var scrollToIndex: ((scrollIndex: Int) -> Boolean)? = null

    // Maps an item key to its index, or -1 when no item has that key.
    private val indexForKeyMapping: (Any) -> Int = { key ->
        val itemProvider = indexProvider()
        var result = -1
        for (index in 0 until itemProvider.itemCount) {
            // Scans every item in order and stops at the first matching key.
            if (itemProvider.getKey(index) == key) {
                result = index
                break
            }
        }
        result
    }
    /**
     * Assigned in init, before any applySemantics call reads it.
     */
    private lateinit var scrollAxisRange: ScrollAxisRange

    init {
        updateScrollState()
    }

    /**
     * Changes to the var settings are not picked up on their own. updateScrollState rebuilds the
     * stored range and action from those settings.
     */
    override val shouldAutoInvalidate: Boolean
        get() = false

    override fun SemanticsPropertyReceiver.applySemantics() {
        isTraversalGroup = true
        indexForKey(indexForKeyMapping)
        if (orientation == Orientation.Vertical) {
            verticalScrollAxisRange = scrollAxisRange
        } else {
            horizontalScrollAxisRange = scrollAxisRange
        }
        scrollToIndex?.let {
            scrollToIndex(label = null, action = it)
        }

        // Example: a viewport of 800 with content padding of 100 reports 700.
        getScrollViewportLength {
            (semanticState.viewport - semanticState.contentPadding).toFloat()
        }

        collectionInfo = semanticState.collectionInfo()
    }

    fun updateScrollState() {
        scrollAxisRange = ScrollAxisRange(
            value = {
                if (reverseScrolling) {
                    // Reversed layouts report the distance from the end: max 1000 and offset 300
                    // give 700.
                    semanticState.maxScrollOffset - semanticState.scrollOffset
                } else {
                    semanticState.scrollOffset
                }
            },
            maxValue = { semanticState.maxScrollOffset },
            reverseScrolling = reverseScrolling
        )
        scrollToIndex = if (scrollToIndexEnabled) {
            { index: Int ->
                if (index < 0 || index >= indexProvider().itemCount) {
                    false
                } else {
                    // The action returns true at once, and the scroll runs later on the node's
                    // coroutine scope.
                    coroutineScope.launch {
                        semanticState.scrollToItem(index)
                    }
                    true
                }
            }
        } else {
            null
        }
    }
}
