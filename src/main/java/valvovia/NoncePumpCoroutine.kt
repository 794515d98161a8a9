@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import io.ktor.util.hex
import io.ktor.util.lookupSecureRandom
import io.ktor.util.seedChannel
import java.security.SecureRandom
import kotlinx.coroutines.CoroutineScope

/**
 * Cryptographically secure random coroutine that produces value to [seedChannel].
 */
suspend fun CoroutineScope.noncePumpCoroutine() {
    val channel = seedChannel
    val queue = ArrayList<String>()
    val origin = lookupSecureRandom()
    val random = SecureRandom.getInstance("SHA1PRNG")
    // 128 bytes come from the origin source and 512 from the SHA1PRNG.
    val originBytes = ByteArray(128)
    val randomBytes = ByteArray(512)
    random.setSeed(origin.generateSeed(128))
    var lastReseedTime = 0L
    try {
        while (true) {
            origin.nextBytes(originBytes)
            random.nextBytes(randomBytes)
            // Every fourth byte of randomBytes is replaced with an origin byte. The highest index
            // is 127 * 4 = 508, which stays inside 512.
            for (index in originBytes.indices) {
                randomBytes[index * 4] = originBytes[index]
            }
            val time = System.currentTimeMillis()
            // lastReseedTime starts at 0, so the first pass reseeds from origin. After that it
            // reseeds at most every 30 s; other passes mix in the origin bytes just drawn.
            if (time - lastReseedTime > 30_000L) {
                random.setSeed(lastReseedTime - time)
                random.setSeed(origin.generateSeed(originBytes.size))
                lastReseedTime = time
            } else {
                random.setSeed(originBytes)
            }
            val encoded = hex(randomBytes)
            // 512 bytes give 1024 hex chars, or 64 nonces of 16 chars. Half of the shuffled list
            // is sent and the rest is kept, e.g. 64 → 32 sent, then 96 → 48.
            val nonces = (encoded.chunked(16) + queue).shuffled(random)
            val sliceIndex = (nonces.size / 2)
            var idx = 0
            while (idx < sliceIndex) {
                channel.send(nonces[idx])
                idx++
            }
            queue.clear()
            var indexStore = sliceIndex
            while (indexStore < nonces.size) {
                queue.add(nonces[indexStore])
                indexStore++
            }
        }
    } catch (cause: Throwable) {
        // A failure or cancellation closes the channel with its cause. The later close in finally
        // then has no effect.
        channel.close(cause)
    } finally {
        channel.close()
    }
}
