/*
 * Builds a modifier that puts a tab indicator under the given tab, animating its width and left
 * edge toward that tab's values with the default spatial motion spec.
 */
package valvovia

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.TabPosition
import androidx.compose.material3.tokens.MotionSchemeKeyTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class TabIndicatorOffsetModifier(val tabPosition: TabPosition) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val currentTabWidth = animateDpAsState(this.tabPosition.width, MotionSchemeKeyTokens.DefaultSpatial.value())
        val indicatorOffset = animateDpAsState(this.tabPosition.left, MotionSchemeKeyTokens.DefaultSpatial.value())
        // Filling the width and then aligning bottom-start makes the offset below count from the
        // row's left edge.
        val alignedModifier = modifier.fillMaxWidth().wrapContentSize(Alignment.BottomStart)
        // Keyed on the offset state object, so the same lambda is reused across recompositions.
        val offsetLambda = remember(indicatorOffset) { StateBoundLambda(16, indicatorOffset) }
        // Reading the animated width here recomposes on every animation frame; the cast requires
        // StateBoundLambda to be a Density.() -> IntOffset.
        return alignedModifier.offset(offsetLambda as Density.() -> IntOffset).width(currentTabWidth.value)
    }
}
