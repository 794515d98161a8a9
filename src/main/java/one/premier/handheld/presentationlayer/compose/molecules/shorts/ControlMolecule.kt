/*
 * Shows a play or pause icon that appears fully opaque whenever `play` changes and then fades out.
 * A per-`play` flag drives an animated alpha, and a keyed effect clears that flag after a delay,
 * so each toggle replays the show-then-fade cycle.
 */
package one.premier.handheld.presentationlayer.compose.molecules.shorts

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import kotlinx.coroutines.delay

import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.features.shorts.R

@Composable
fun ControlMolecule(modifier: Modifier = Modifier, play: Boolean) {
    // Keying `remember` on `play` creates a fresh state set to true on every toggle, which makes
    // the icon visible again before the effect hides it.
    val reloadedPlayed = remember(key1 = play) { mutableStateOf(true) }

    val alpha by animateFloatAsState(
        targetValue = if (reloadedPlayed.value) 1f else 0f,
        label = "ControlPlay"
    )

    Image(
        painter = painterResource(
            if (play) R.drawable.play
            else R.drawable.pause
        ),
        contentDescription = null,
        alpha = alpha,
        modifier = modifier
    )

    // Keyed on `play` like the flag, so each toggle starts a new wait. After 500 ms the flag turns
    // false and the alpha animates from 1 to 0.
    LaunchedMainEffect(key1 = play) {
        delay(500)
        reloadedPlayed.value = false
    }
}
