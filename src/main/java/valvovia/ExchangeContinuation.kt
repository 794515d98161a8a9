/*
 * Suspends on the owner's read, passing null, and returns its result.
 */
package valvovia

class ExchangeContinuation constructor(
    private val owner: ByteChannelReader,
) {

    suspend fun invokeSuspend() = owner.read(null)

}
