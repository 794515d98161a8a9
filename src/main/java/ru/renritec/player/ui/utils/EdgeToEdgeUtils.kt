/*
 * Edge-to-edge helpers for API R and newer: a version check, and a modifier that pads the bottom
 * by the navigation bar height.
 */
package ru.renritec.player.ui.utils

import android.os.Build

import androidx.annotation.ChecksSdkIntAtLeast
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

@ChecksSdkIntAtLeast(Build.VERSION_CODES.R)
@ReadOnlyComposable
internal fun isEdgeToEdgeNeedsToBeHandled() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

@Stable
internal fun Modifier.navigationBarHeightEdgeToEdge() = composed {
    // Below API R the modifier is returned unchanged and no padding is added.
    this.then(
        other = conditional(
            condition = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R,
            modifier = {
                navigationBarsPadding()
            }
        )
    )
}
