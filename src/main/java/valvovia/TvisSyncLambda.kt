/*
 * Passes a playback position to the TVIS SDK as a fetch or a play-head update.
 */
package valvovia

import ru.valvoro.tvis.TvisSDK

suspend fun fetchTvisSync(sdk: TvisSDK, position: Long) {
    sdk.fetch(sdk.j, position)
}

suspend fun syncMediaPlayHead(sdk: TvisSDK, position: Long) {
    sdk.q?.setMediaPlayHead(position)
}
