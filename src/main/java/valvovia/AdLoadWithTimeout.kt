/*
 * Runs a VAST request for a slot and returns null if it does not finish within timeoutMs.
 */
package valvovia

import kotlinx.coroutines.withTimeoutOrNull
import ru.valvoro.ctc_android_adsdk.AdViewer
import ru.valvoro.ctc_android_adsdk.adSettings.AdSettings

private suspend fun AdLoadWithTimeout(timeoutMs: Long, adViewer: AdViewer, slotId: String, adSettings: AdSettings, blockCount: Int) =
    withTimeoutOrNull(timeoutMs) { adViewer.vastRequest(slotId, adSettings, blockCount) }
