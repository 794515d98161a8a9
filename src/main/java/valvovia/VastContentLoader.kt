/*
 * Starts one async load on scope: mode 0 fetches the provider's flag, and any other mode fetches
 * renderable content on the main dispatcher.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import ru.valvoro.tvis.providers.VASTContentProvider

internal class VastContentLoader(
    private val mode: Int,
    private val scope: CoroutineScope,
    private val provider: VASTContentProvider
) {
    fun load() = when (mode) {
        0 -> scope.async { provider.getFlag() }
        else -> scope.async(Dispatchers.Main) { provider.getRenderableContent() }
    }
}
