/*
 * Renders the content of an animated fullscreen button for each target state, an Int drawable
 * resource. The image is `size` dp with 10 dp padding, an unbounded ripple, and a click that runs
 * onClick through a ClickCallbackLambda. Values remembered in replace groups keep one interaction
 * source across recompositions and rebuild the click wrapper only when onClick changes.
 */
package valvovia

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function4

class FullscreenButtonContent(
    val size: Float,
    val onClick: Function0<Unit>
) : Function4<AnimatedContentScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, targetState: Int, composer: Composer, changedFlags: Int) {
        // Start and end are guarded by the same check, so a trace section is opened and closed
        // only while tracing is active.
        if (isTraceInProgress()) {
            traceEventStart(-1146094386, changedFlags, -1, "ru.renritec.player.ui.fullscreen.renritec.RenritecFullscreenButton.<anonymous> (RenritecFullscreenButton.kt:39)")
        }
        // Shifting right by 3 and masking with 0xe moves targetState's change bits into the slot
        // painterResource reads for its first argument.
        val painter = painterResource(targetState, composer, changedFlags shr 3 and 0xe)
        val modifier = Modifier.size(Dp(size)).padding(10.dp)
        composer.startReplaceGroup(1058671415)
        var rememberedSource = composer.rememberedValue()
        // Composer.Empty means nothing is stored yet, so the source is created on first
        // composition and reused afterward, keeping press state across recompositions.
        if (rememberedSource == Composer.Empty) {
            rememberedSource = MutableInteractionSource()
            composer.updateRememberedValue(rememberedSource)
        }
        val mutableInteractionSource = rememberedSource as MutableInteractionSource
        composer.endReplaceGroup()
        // The radius is half the button size, so size 48 gives a 24 dp ripple that spreads past
        // the 10 dp padding.
        val indication = ripple(bounded = false, radius = Dp(size / 2))
        composer.startReplaceGroup(1058668048)
        val block = onClick
        val changed = composer.changed(block)
        var rememberedBlock = composer.rememberedValue()
        // The wrapper is rebuilt only for a new onClick instance or an empty slot; otherwise
        // clickable receives the same stored lambda.
        if (changed || rememberedBlock == Composer.Empty) {
            rememberedBlock = ClickCallbackLambda(block, 28)
            composer.updateRememberedValue(rememberedBlock)
        }
        val clickBlock = rememberedBlock as Function0<Unit>
        composer.endReplaceGroup()
        // The content description is null, so the image carries no accessibility label.
        Image(
            painter, null,
            modifier.clickable(
                interactionSource = mutableInteractionSource,
                indication = indication,
                onClick = clickBlock
            ),
            null, null, 0.0f, null, composer, 48, 120
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
