/*
 * Chooses a SurfaceSyncGroupCompat for the running OS. On API 34 and above it uses
 * SyncGroupCompatApi34 bound to the composition's coroutine scope, and below that it uses a no-op
 * object.
 */
@file:JvmName("SurfaceSyncGroupCompatKt")

package ru.renritec.player.ui.surface.common.v2.internal

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import valvovia.NoOpSurfaceSyncGroupCompat2
import valvovia.SyncGroupCompatApi34

@Suppress("ModifierMissing")
@Composable
@Stable
internal fun rememberSurfaceSyncGroupCompat(enabled: Boolean): SurfaceSyncGroupCompat {
    val lifecycleScope = rememberCoroutineScope()
    val syncGroupCompat: SurfaceSyncGroupCompat = remember(lifecycleScope) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            SyncGroupCompatApi34(lifecycleScope)
        } else {
            NoOpSurfaceSyncGroupCompat2
        }
    }
    // Called on every recomposition because the remembered instance outlives changes to enabled,
    // so the current flag has to be pushed in each time.
    syncGroupCompat.setEnabled(enabled)
    return syncGroupCompat
}
