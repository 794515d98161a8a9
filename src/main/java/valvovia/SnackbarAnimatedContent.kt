/*
 * Draws one snackbar item that fades and scales in while its data is the current snackbar and out
 * otherwise. The content sits in a Box whose graphics layer applies the animated scale and
 * opacity. The fade's finish action and the semantics block are remembered, so each is rebuilt
 * only when its inputs change.
 */
package valvovia

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.animatedOpacity
import androidx.compose.material3.animatedScale
import androidx.compose.material3.tokens.MotionSchemeKeyTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

@Suppress("UNCHECKED_CAST")
@Composable
internal fun SnackbarAnimatedContent(
    currentData: SnackbarData?,
    previousData: SnackbarData?,
    fadeState: SnackbarFadeState,
    description: String,
    content: @Composable () -> Unit
) {
    // The item is shown only while it is the current snackbar
    val visible = currentData == previousData
    val opacity =
        animatedOpacity(
            MotionSchemeKeyTokens.FastEffects.value(),
            visible,
            remember(currentData, fadeState) {
                // Keyed on currentData and fadeState, so a new finish action is built only when
                // one of them changes.
                SnackbarFadeFinishAction(22, currentData, fadeState) as () -> Unit
            }
        )
    val scale = animatedScale(MotionSchemeKeyTokens.FastSpatial.value(), visible)

    Box(
        modifier =
            Modifier.graphicsLayer(scaleX = scale.value, scaleY = scale.value, alpha = opacity.value)
                .semantics(
                    properties = remember(visible, currentData, description) {
                        // Rebuilt only when visibility, data or description changes, so the
                        // semantics stay in step with what is shown.
                        SnackbarSemanticsAction(visible, description, currentData, 8)
                            as SemanticsPropertyReceiver.() -> Unit
                    }
                ),
        contentAlignment = Alignment.TopStart) {
        content()
    }
}
