/*
 * Ties one ActivityResultRegistry key to a lifecycle. On ON_START it installs the contract and
 * callback under the key and hands the callback any result waiting in the registry. On ON_STOP it
 * drops the callback, and on ON_DESTROY it unregisters the key. Waiting results come from two
 * stores: parsedPendingResults holds outputs that are already parsed, and the pendingResults
 * Bundle holds raw ActivityResult values that still go through contract.parseResult.
 */
package valvovia

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.BundleCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ActivityResultObserver<I, O>(
    val registry: ActivityResultRegistry,
    val key: String,
    val callback: ActivityResultCallback<O>,
    val contract: ActivityResultContract<I, O>
) : LifecycleEventObserver {

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        val keyToCallback = registry.keyToCallback
        if (Lifecycle.Event.ON_START == event) {
            val pendingResults = registry.pendingResults
            val parsedPendingResults = registry.parsedPendingResults
            keyToCallback[key] = ContractAndCallback(
                contract,
                callback
            )
            // Each stored result is removed before it is delivered, so a later ON_START does not
            // hand it to the callback again.
            if (parsedPendingResults.containsKey(key)) {
                val parsedResult = parsedPendingResults[key] as O
                parsedPendingResults.remove(key)
                callback.onActivityResult(parsedResult)
            }
            val activityResult =
                BundleCompat.getParcelable(
                    pendingResults,
                    key,
                    ActivityResult::class.java
                )
            if (activityResult != null) {
                pendingResults.remove(key)
                callback.onActivityResult(
                    contract.parseResult(
                        activityResult.resultCode,
                        activityResult.data
                    )
                )
            }
        } else if (Lifecycle.Event.ON_STOP == event) {
            // Only the callback is removed here; the key stays registered until ON_DESTROY.
            keyToCallback.remove(key)
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            registry.unregister(key)
        }
    }
}
