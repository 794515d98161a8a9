package one.premier.features.player.utils

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import valvovia.ShutterInteractionLambda
import one.premier.base.compose.runtime.effect.LaunchedMainEffect
import one.premier.features.player.model.RenritecPremierShutterViewModel

@Composable
fun RenritecPremierShutterViewModel.mutableInteractionSource(): MutableInteractionSource {
    // Remembered so every recomposition returns the same source that the effect works with.
    val interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }

    // The lambda is rebuilt only when the receiver view model changes.
    LaunchedMainEffect(Unit, remember(this@mutableInteractionSource) {
        ShutterInteractionLambda(interactionSource, this@mutableInteractionSource, null, 1)
    })

    return interactionSource
}
