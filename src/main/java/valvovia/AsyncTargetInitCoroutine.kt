/*
 * Runs a target's async initialization and records the status it returns.
 */
package valvovia

import java.util.concurrent.CancellationException
import ru.renritec.player.merging.targets.PlayerTarget
import ru.renritec.player.merging.targets.base.AsyncPlayerTarget

suspend fun AsyncPlayerTarget.initializeWithStatus() {
    val status = try {
        initializeAsync()
    } catch (cancelled: CancellationException) {
        // Cancellation resets the status to NotInitialized and still propagates, while any other
        // failure becomes InitializeFailed.
        setStatus(PlayerTarget.Status.NotInitialized)
        throw cancelled
    } catch (_: Throwable) {
        PlayerTarget.Status.InitializeFailed
    }
    setStatus(status)
}
