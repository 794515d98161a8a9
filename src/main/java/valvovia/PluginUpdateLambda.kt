/*
 * Delivers settings to each plugin with Initial when the system's initialized set lacks its hash
 * code, recording the code in initializedPlugins, and with Refresh otherwise.
 */
package valvovia

import com.segment.analytics.kotlin.core.Settings
import com.segment.analytics.kotlin.core.System
import com.segment.analytics.kotlin.core.platform.Plugin

import java.util.LinkedHashSet

internal class PluginUpdateLambda(
    private val system: System,
    private val initializedPlugins: LinkedHashSet<Int>,
    private val settings: Settings,
) : (Plugin) -> Unit {
    override operator fun invoke(plugin: Plugin) {
        val updateType: Plugin.UpdateType
        if (system.initializedPlugins.contains(plugin.hashCode())) {
            updateType = Plugin.UpdateType.Refresh
        } else {
            initializedPlugins.add(plugin.hashCode())
            updateType = Plugin.UpdateType.Initial
        }
        // update runs in both cases; only its type differs.
        plugin.update(settings, updateType)
    }
}
