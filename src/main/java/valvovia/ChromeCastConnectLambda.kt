/*
 * Connects to a Chromecast device, launches the receiver app, sends its start command, then polls
 * until the app stops running. The callbacks run on the main dispatcher. The service's streaming
 * flag is cleared and streamJob is nulled both on normal exit and on any Exception.
 */
package valvovia

import com.thirdegg.chromecast.api.v2.ChromeCast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.welsavia.channelone.tv1player.api.entries.CafSender
import ru.welsavia.channelone.tv1player.api.entries.CastRequest
import ru.welsavia.channelone.tv1player.cast.ChromeCastService
import ru.welsavia.channelone.tv1player.util.Loggi

class ChromeCastConnectLambda(
    private val chromeCast: ChromeCast,
    private val chromeCastService: ChromeCastService,
    private val onConnected: () -> Unit,
    private val onDisconnected: () -> Unit
) {

    suspend operator fun invoke() {
        try {
            chromeCast.connect()
            // onConnected fires once connect returns and before the app is launched, so it runs
            // even if launching fails.
            withContext(Dispatchers.Main, RunActionCoroutine(1, null, onConnected))
            chromeCast.launchApp(chromeCastService.cafSender.receiverId)

            val startCommand: CafSender.Commands.Start = chromeCastService.cafSender.commands.start

            chromeCast.send(
                chromeCastService.cafSender.receiverNamespace,
                CastRequest(
                    startCommand.action,
                    startCommand.receiverConfigUrl
                )
            )
            chromeCastService.streaming = true

            // Checks every 5000 ms. The loop ends only when checkAppIsRunning returns false or
            // throws.
            while (true) {
                if (!chromeCastService.checkAppIsRunning(chromeCast)) {
                    break
                }
                delay(5000L)
            }
            chromeCastService.streaming = false
            chromeCastService.streamJob = null
            withContext(Dispatchers.Main, RunActionCoroutine(2, null, onDisconnected))
        } catch (e: Exception) {
            // Any exception is logged; streaming and streamJob are reset and onDisconnected is
            // called.
            Loggi.e("CHROMECAST_EXCEPTION", e)
            chromeCastService.streaming = false
            chromeCastService.streamJob = null
            // Cancellation during delay arrives here as CancellationException. NonCancellable lets
            // onDisconnected still run in that case.
            withContext(NonCancellable + Dispatchers.Main, RunActionCoroutine(2, null, onDisconnected))
        }
    }
}
