/*
 * Lifecycle observer that re-reads one permission's status when the chosen lifecycle event
 * arrives, and skips the refresh once that permission is already Granted.
 */
package com.google.accompanist.permissions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@ExperimentalPermissionsApi
internal class b_2(private val b: Lifecycle.Event, private val c: MutablePermissionState) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        if (event == this.b && this.c.status != PermissionStatus.Granted) {
            c.refreshPermissionStatus()
        }
    }
}
