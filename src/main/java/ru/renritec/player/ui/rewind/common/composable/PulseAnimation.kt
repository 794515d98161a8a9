/*
 * Wraps content in a Box that pulses. An infinite transition scales the Box from 1.0 to
 * targetScale and back, and each leg lasts durationMillis.
 */
package ru.renritec.player.ui.rewind.common.composable

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale

@Composable
public fun PulseAnimation(targetScale: Float = 1.2F, durationMillis: Int = 450, content: @Composable () -> Unit) {
    // With the defaults, the scale rises to 1.2 over 450 ms, then Reverse brings it back over 450
    // ms. The 900 ms cycle repeats for as long as the Box is composed.
    val scale = rememberInfiniteTransition().animateFloat(initialValue = 1.0F, targetValue = targetScale,
        animationSpec = infiniteRepeatable<Float>(animation = tween(durationMillis), repeatMode = RepeatMode.Reverse)).value
    Box(modifier = Modifier.scale(scale), contentAlignment = Alignment.TopStart, content = { content() })
}
