/*
 * Runs the id lookup in its own SupervisorJob scope, so the two-second timeout stops only the wait
 * and not the lookup itself. The ref is seeded with a random UUID, and that UUID is what gets
 * stored if nothing replaces it in time.
 */
package valvovia

import com.segment.analytics.kotlin.android.plugins.AndroidContextPlugin
import com.segment.analytics.kotlin.core.Storage
import com.segment.analytics.kotlin.core.utilities.updateJsonObject
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull

// Waits up to two seconds for the device id lookup, then updates the device info and stores the id.
class DeviceIdInitializer(
    val plugin: AndroidContextPlugin,
    val forceNew: Boolean,
) {
    suspend fun initialize() {
        val deviceId = Ref.ObjectRef<String>()
        val deviceUniqueId = UUID.randomUUID().toString()
        deviceId.element = deviceUniqueId
        val deferred = CoroutineScope(SupervisorJob()).async {
            InitializationCoroutine(plugin, forceNew, deviceUniqueId).invoke()
        }
        // withTimeoutOrNull returns null on timeout instead of throwing, so initialize carries on
        // with whatever the ref holds.
        withTimeoutOrNull(2000L) { AwaitDeferredIntoRef(deviceId, deferred).invoke() }
        plugin.g = updateJsonObject(plugin.g, DeviceIdJsonUpdater(deviceId))
        plugin.d.write(Storage.Constants.DeviceId, deviceId.element)
    }
}
