/*
 * Re-runs PermissionLifecycleCheckerEffect with the permission state, lifecycle event and defaults
 * captured from the earlier call, using the Composer the runtime passes in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package valvovia

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.Lifecycle
import com.google.accompanist.permissions.MutablePermissionState
import com.google.accompanist.permissions.PermissionLifecycleCheckerEffect
import kotlin.jvm.internal.Lambda

// Recomposes PermissionLifecycleCheckerEffect with the captured arguments.
class PermissionEffectLambda(
    @JvmField val permissionState: MutablePermissionState,
    @JvmField val lifecycleEvent: Lifecycle.Event,
    @JvmField val changed: Int,
    @JvmField val defaults: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, p2: Int) {
        // The incoming int is ignored; the captured changed flags with bit 0 set go through
        // updateChangedFlags instead.
        val updateChangedFlags = updateChangedFlags(changed or 1)
        PermissionLifecycleCheckerEffect(permissionState, lifecycleEvent, composer, updateChangedFlags, defaults)
    }
}
