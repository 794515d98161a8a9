/*
 * Lifecycle observer for a list of permissions: when the chosen event arrives, it refreshes each
 * one that is not yet Granted and leaves granted ones untouched.
 */
package com.google.accompanist.permissions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@ExperimentalPermissionsApi
internal class c_2(private val b: Lifecycle.Event, private val c: List<MutablePermissionState>) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        if (event == this.b) {
            for (permissionState in c) {
                // Checked per item, so a granted entry does not stop the others from refreshing.
                if (permissionState.status != PermissionStatus.Granted) {
                    permissionState.refreshPermissionStatus()
                }
            }
        }
    }
}
