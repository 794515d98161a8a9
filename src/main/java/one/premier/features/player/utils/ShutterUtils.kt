/*
 * Returns an interaction source that lives across recompositions. An effect, launched once per
 * composition, forwards each interaction it emits to onShutterContentTouch on the receiver view
 * model.
 */
package one.premier.features.player.utils

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.features.player.model.RenritecPremierShutterViewModel

@Composable
fun RenritecPremierShutterViewModel.mutableInteractionSource(): MutableInteractionSource {
    // Because the source is remembered, the effect keyed on Unit keeps collecting the same object
    // the caller receives.
    val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }

    // Every interaction on the source counts as a touch of the shutter content.
    LaunchedMainEffect(Unit) {
        interactionSource.interactions.collect { onShutterContentTouch(it) }
    }

    return interactionSource
}
