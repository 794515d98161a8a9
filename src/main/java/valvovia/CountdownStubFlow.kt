/*
 * Emits a stub whose subtitle counts down to a target date once per second, then removes the stub
 * on the main thread once the time is reached.
 */
package valvovia

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

import one.premier.features.player.data.errors.PlayerStub
import one.premier.features.player.listeners.stub.utils.PremierAutoUpdatingStubWrapper

internal suspend fun FlowCollector<PlayerStub>.countdownStubFlow(
	targetDate: Date,
	autoUpdatingStubWrapper: PremierAutoUpdatingStubWrapper,
	stub: PlayerStub,
	onRemoveStub: () -> Unit
) {
	while (true) {
		// Cancellation returns here without calling onRemoveStub.
		if (!currentCoroutineContext().isActive) return
		// Example: a target 2500 ms ahead emits subtitles for about 2500, 1500 and 500 ms, then
		// the next pass finds zero or less and leaves the loop.
		val millisUntilStart = targetDate.time - Date().time
		if (millisUntilStart > 0) {
			val formattedCountdown = autoUpdatingStubWrapper.calculateRemainingTimeSubtitle(millisUntilStart)
			emit(stub.copy(subtitle = formattedCountdown))

			delay(1000)
			autoUpdatingStubWrapper.foregroundAwaiter.awaitResumeToApplicationIfNeeded()
		} else {
			autoUpdatingStubWrapper.foregroundAwaiter.awaitResumeToApplicationIfNeeded()
			break
		}
	}
	withContext(Dispatchers.Main) {
		onRemoveStub()
	}
}
