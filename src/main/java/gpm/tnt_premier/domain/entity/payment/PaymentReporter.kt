/*
 * Fans PaymentStatus values out from any sender to every open subscriber through one shared
 * broadcast channel. Being a singleton, all injection points reach the same channel.
 */
package gpm.tnt_premier.domain.entity.payment

import gpm.tnt_premier.domain.entity.PaymentStatus
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel

@Singleton
class PaymentReporter @Inject constructor() {

    /**
     * With a buffer of 10000, send suspends only once the slowest subscriber falls that many
     * statuses behind.
     */
    private val paymentChannel = BroadcastChannel<PaymentStatus>(10000)

    suspend fun send(status: PaymentStatus) = paymentChannel.send(status)

    /**
     * Each call opens a new subscription that sees only statuses sent after it opens. The caller
     * should cancel it when done.
     */
    fun getReceiver(): ReceiveChannel<PaymentStatus> = paymentChannel.openSubscription()
}
