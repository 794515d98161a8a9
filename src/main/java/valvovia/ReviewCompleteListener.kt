package valvovia

import android.app.Activity

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Gap class: handles the answer to requestReviewFlow. With a ReviewInfo it launches the review
 * flow on the activity, whose end ReviewResultHandler reports; a failed request calls onFailure.
 */
internal class ReviewCompleteListener(
    private val manager: ReviewManager,
    private val activity: Activity,
    private val onFailure: (Throwable) -> Unit,
    private val onSuccess: () -> Unit,
) : OnCompleteListener<ReviewInfo> {

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            (manager.launchReviewFlow(activity, task.result) as Task<Any>)
                .addOnCompleteListener(ReviewResultHandler(onSuccess, onFailure))
        } else {
            onFailure(Throwable("Google: exception ${task.exception}"))
        }
    }
}
