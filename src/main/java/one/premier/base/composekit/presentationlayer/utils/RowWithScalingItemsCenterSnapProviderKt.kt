/*
 * Builds a RowWithScalingItemsCenterSnapProvider and keeps it across recompositions for the given
 * list state.
 */
@file:JvmName("RowWithScalingItemsCenterSnapProviderKt")

package one.premier.base.composekit.presentationlayer.utils

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun rememberRowWithScalingItemsCenterSnapProvider(
    state: LazyListState,
    scaleFraction: Float
) = remember(state) {
    // Only state is a remember key, so a new scaleFraction alone keeps the provider built earlier.
    RowWithScalingItemsCenterSnapProvider(state, scaleFraction)
}
