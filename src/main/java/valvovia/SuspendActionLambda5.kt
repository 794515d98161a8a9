/*
 * Groups three unrelated suspend helpers. One restores a subscription through the account
 * provider's API. One runs a seekable transition's animation block and then ends the transition.
 * One streams writer-based HTTP content into a byte channel. They share no state, and each works
 * only on its arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.b_2

import gpm.tnt_premier.features.account.businesslayer.managers.providers.AbstractAccountProvider
import gpm.tnt_premier.objects.subscriptions.RestoreSubscription
import gpm.tnt_premier.objects.subscriptions.yoocassa.RenewalResponse

import io.ktor.http.content.WriterContent
import io.ktor.util.cio.writer
import io.ktor.utils.io.ByteWriteChannel

import java.nio.charset.Charset

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

import nsk.ads.sdk.library.adsmanagment.ads.parent.ArgBoundAction

class SuspendActionLambda5 {
    suspend fun restoreSubscription(
        accountProvider: AbstractAccountProvider,
        idempotenceKey: String,
        productKey: String
    ): RenewalResponse? {
        // The cache is cleared before the request is sent, whatever the request's outcome.
        accountProvider.clearBillingCache()
        val result = accountProvider.api.restoreYandexSubscription(
            RestoreSubscription(
                idempotenceKey,
                productKey
            )
        ).result
        // Only a result code of "0" starts a subscription status check. A null result or any other
        // code is returned without that check.
        if (result?.code == "0") {
            val productId = productKey
            accountProvider.checkSubscriptionStatus(callback = ArgBoundAction(productId, 1))
        }
        return result
    }

    suspend fun animateTransition(
        phase: SeekableTransitionState<*>,
        state: Transition<*>,
        idleAnim: FiniteAnimationSpec<*>,
        targetState: Any?
    ) {
        // The compiled animation block is a suspend lambda taking the child scope as receiver
        val block = b_2(idleAnim, phase, state, targetState, null) as suspend CoroutineScope.() -> Unit
        // coroutineScope suspends until the block and every child it launches finish. If the block
        // throws or is cancelled, the exception propagates and onTransitionEnd is skipped.
        coroutineScope(block)
        state.onTransitionEnd()
    }

    suspend fun writeContent(channel: ByteWriteChannel, charset: Charset, content: WriterContent) {
        // use closes the writer after body returns, and also when body throws.
        channel.writer(charset).use { writer -> content.body(writer) }
    }
}
