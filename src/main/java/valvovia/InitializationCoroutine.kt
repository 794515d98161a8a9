/*
 * One suspend-block class serves two callers, chosen by classId: 0 fetches a device id from an
 * AndroidContextPlugin, and 1 runs Gid initialization on a GidVariatorConfigListener. The
 * secondary constructors fix classId, and the casts in invoke depend on that pairing of id, owner
 * and argument type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import com.segment.analytics.kotlin.android.plugins.AndroidContextPlugin
import gpm.tnt_premier.features.account.GidVariatorConfigListener
import kotlinx.coroutines.CoroutineScope
import ru.ralveto.sdk.objects.GidConfig

/**
 * Kept private so that classId is only ever 0 or 1 and always matches the owner and argument
 * types.
 */
class InitializationCoroutine private constructor(
    val classId: Int,
    val owner: Any,
    val allowCachedValue: Boolean,
    val argument: Any,
) : suspend (CoroutineScope) -> Any? {

    constructor(plugin: AndroidContextPlugin, allowCachedValue: Boolean, value: String) :
        this(0, plugin, allowCachedValue, value)

    constructor(listener: GidVariatorConfigListener, config: GidConfig, flag: Boolean) :
        this(1, listener, flag, config)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (classId) {
            // Returns the device-id result as is, passing allowCachedValue and the String argument
            // straight through.
            0 -> return (owner as AndroidContextPlugin).getDeviceId(allowCachedValue, argument as String)
            else -> {
                val listener = owner as GidVariatorConfigListener
                listener.initializeGid(listener.context, argument as GidConfig, allowCachedValue)
                // Returns Unit, discarding whatever initializeGid produces.
                return Unit
            }
        }
    }
}
