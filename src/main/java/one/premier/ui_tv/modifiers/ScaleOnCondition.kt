/*
 * Scales a composable's drawn content around its center while a condition holds, and animates the
 * factor back to 1 when the condition clears.
 */
package one.premier.ui_tv.modifiers

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.scale

@Composable
public fun Modifier.scaleOnCondition(
    condition: Boolean,
    newScale: Float,
    animationSpec: AnimationSpec<Float> = tween(),
): Modifier {
    // The target is newScale when condition is true and 1f otherwise, so flipping condition to
    // true with newScale 1.1 animates 1.0 to 1.1 using animationSpec.
    val scale by animateFloatAsState(
        targetValue = if (condition) newScale else 1f,
        animationSpec = animationSpec,
        label = "scaleOnConditionAnimation",
    )
    // Scaling is applied only at draw time, so layout size and neighbours are unchanged, and
    // content can draw past its bounds when the factor exceeds 1.
    return drawWithContent {
        scale(
            scale = scale,
            pivot = center,
        ) {
            // The qualified receiver draws the outer content inside the scaled transform.
            this@drawWithContent.drawContent()
        }
    }
}
