package valvovia

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import one.premier.handheld.presentationlayer.activities.payment.PaymentLauncherActivity

/** Runs the payment activity's lifecycle block each time the activity is at least started. */
class PaymentLifecycleLambda(
    val activity: PaymentLauncherActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val started = Lifecycle.State.STARTED
        val block = LifecycleBlockLambda(7, activity, null)
        // Suspends until the lifecycle is destroyed, cancelling the block when it drops below
        // STARTED and restarting it on return.
        activity.repeatOnLifecycle(started, block)
    }
}
