/*
 * Returns a retry delay equal to a fixed base plus a random jitter in [0, randomJitterMillis),
 * ignoring the attempt number, so every retry waits about the same time.
 */
package valvovia

import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpRetryDelayContext
import kotlin.random.Random

class HttpRetryDelayMillis(
    private val baseDelayMillis: Long,
    config: HttpRequestRetryConfig,
    private val randomJitterMillis: Long
) : (HttpRetryDelayContext, Int) -> Long {
    override fun invoke(context: HttpRetryDelayContext, attempt: Int): Long {
        val jitter = if (randomJitterMillis != 0L) {
            Random.nextLong(randomJitterMillis)
        } else 0L
        return jitter + baseDelayMillis
    }
}
