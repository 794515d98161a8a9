/*
 * Turns the outcome of an in-app review flow into one of two callbacks, from either an activity
 * result or a Google Play Services task completion. Failures are passed on as a Throwable that
 * carries either the ResultCode description or the task's exception.
 */
package valvovia

import android.app.Activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

import one.premier.feature.in_app_review.ui.impl.logger
import one.premier.feature.in_app_review.ui.impl.sdk.ResultCode

internal class ReviewResultHandler(
    private val onSuccess: () -> Unit,
    private val onFailure: (Throwable) -> Unit
): ActivityResultCallback<ActivityResult>, OnCompleteListener<Any> {

    override fun onActivityResult(result: ActivityResult) {
        // Result codes 102 and 103 are handled like RESULT_OK
        val extraCode = if (result.resultCode != Activity.RESULT_OK &&
            result.resultCode != 102 &&
            result.resultCode != 103
        ) {
            result.resultCode
        } else {
            null
        }

        if (extraCode != null) {
            val error = ResultCode.getByCode(extraCode)
            val throwable = Throwable("Error: code:${error.code} ${error.description}")

            onFailure(throwable)
        } else {
            onSuccess()
        }
    }

    override fun onComplete(task: Task<Any>) {
        // The debug log is written only after onSuccess has returned.
        if (task.isSuccessful) {
            onSuccess()
            logger.debug("Google: close")
        } else {
            val throwable = Throwable("Google: exception ${task.exception}")
            onFailure(throwable)
        }
    }
}
