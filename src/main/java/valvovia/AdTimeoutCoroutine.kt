/*
 * Runs an AdTimeoutBlock built from the viewer and both settings objects, limited to timeout
 * milliseconds, and returns null instead of throwing when the time runs out.
 */
package valvovia

import kotlinx.coroutines.withTimeoutOrNull
import ru.valvoro.ctc_android_adsdk.AdViewer
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings
import ru.valvoro.ctc_android_adsdk.nsk.NskSettings

internal class AdTimeoutCoroutine(
    private val timeout: Long,
    private val viewer: AdViewer,
    private val adSettings: AdSettings,
    private val nskSettings: NskSettings,
) {

    internal suspend fun execute(): Any? = withTimeoutOrNull(
        timeMillis = timeout,
        block = AdTimeoutBlock(
            viewer,
            adSettings,
            nskSettings,
            null,
        ),
    )
}
