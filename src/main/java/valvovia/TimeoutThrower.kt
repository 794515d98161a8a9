/*
 * Always throws TimeoutCancellationException naming the timeout; the file suppression lets it call
 * that exception's internal constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.time.Duration
import kotlinx.coroutines.TimeoutCancellationException

class TimeoutThrower(private val timeout: Duration) : suspend () -> Nothing {
  override suspend fun invoke(): Nothing = throw TimeoutCancellationException("Timed out waiting for $timeout")
}
