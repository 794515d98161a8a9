/*
 * Draws a row of three white dots whose opacity pulses, staggered so the pulse runs from left to
 * right. DotsProgressIndicator spaces the dots 12dp apart and gives each AnimationDot a delay of
 * its index times 200 ms. Each AnimationDot keeps its own alpha Animatable and loops it between
 * 0.5 and 1.0. Dot only paints a 10dp circle, with the alpha passed in through its modifier.
 */
package one.premier.uikit.presentationlayer.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import one.premier.base.compose.runtime.effect.LaunchedMainEffect

@Composable
fun DotsProgressIndicator(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The delays come out as 0, 200 and 400 ms for indices 0, 1 and 2, so each dot trails its
        // left neighbour by a third of one 600 ms leg.
        repeat(3) { index -> AnimationDot(delay = remember(index) { { index * 200L } }) }
    }
}

@Composable
private fun AnimationDot(delay: () -> Long) {
    // The Animatable is remembered so that recomposition keeps the current alpha instead of
    // resetting it to 0.5.
    val alphaAnim = remember { Animatable(0.5F) }
    LaunchedMainEffect(Unit) {
        // Each dot waits for its own offset before it starts pulsing
        kotlinx.coroutines.delay(delay())
        // With Reverse repeat mode the value goes 0.5 to 1.0 and back to 0.5 without end, so this
        // call does not return while the effect runs.
        alphaAnim.animateTo(
            targetValue = 1.0F,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 600),
                repeatMode = RepeatMode.Reverse
            )
        )
    }
    // The value is read during composition, so the dot is composed again on every animation frame.
    Dot(modifier = Modifier.alpha(alphaAnim.value))
}

@Composable
private fun Dot(modifier: Modifier) {
    Canvas(
        modifier = modifier.size(10.dp),
        onDraw = { drawCircle(color = Color.White) }
    )
}
