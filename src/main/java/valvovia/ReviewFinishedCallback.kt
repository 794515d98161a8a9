/*
 * Adapts one no-argument callback to both an activity result callback and a RuStore success
 * listener, so either completion path runs it and ignores the result.
 */
package valvovia

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import ru.rustore.sdk.core.tasks.OnSuccessListener

class ReviewFinishedCallback(
    private val callback: () -> Unit
) : ActivityResultCallback<ActivityResult>, OnSuccessListener<Unit> {

    override fun onActivityResult(result: ActivityResult) {
        callback()
    }

    override fun onSuccess(result: Unit) {
        callback()
    }
}
