/*
 * Retry-delay function for Ktor's HttpRequestRetry. The delay grows exponentially with the attempt
 * number, is capped at maxDelayMillis and has random jitter added. The config argument is only
 * taken in the constructor.
 */
package valvovia

import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpRetryDelayContext
import kotlin.math.min
import kotlin.math.pow
import kotlin.random.Random

class RetryDelayCalculator(
    private val exponentBase: Double,
    private val baseDelayMillis: Long,
    private val maxDelayMillis: Long,
    config: HttpRequestRetryConfig,
    private val jitterMillis: Long
) : (HttpRetryDelayContext, Int) -> Long {

    override fun invoke(context: HttpRetryDelayContext, retryAttempt: Int): Long {
        // Example: base 2.0, baseDelayMillis 1000 and retryAttempt 3 give 2^2 × 1000 = 4000 ms. A
        // cap of 3000 lowers that to 3000.
        val exponentialDelay = exponentBase.pow((retryAttempt - 1).toDouble()) * baseDelayMillis
        val delayWithoutJitter = min(exponentialDelay.toLong(), maxDelayMillis)
        // The jitter is uniform in [0, jitterMillis), so with 500 the final delay is 3000–3499 ms.
        // The cap applies before jitter, so the result can exceed maxDelayMillis.
        val jitter = if (jitterMillis != 0L) {
            Random.nextLong(jitterMillis)
        } else 0L
        return delayWithoutJitter + jitter
    }
}
