/*
 * Shows the Play in-app review flow. initialize must run first to store the activity. show then
 * requests a ReviewInfo and, when that task completes, either launches the flow with it or passes
 * the task's exception to the listener.
 */
package one.premier.features.review.google.presentationlayer

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.Task
import gpm.tnt_premier.features.review.businesslayer.AbstractReviewRouter
import gpm.tnt_premier.features.review.presentationlayer.IReviewListener

class GoogleReviewRouter : AbstractReviewRouter() {

    override fun initialize(activity: Activity) {
        this.activity = activity
    }


    override fun show(listener: IReviewListener) {
        val manager: ReviewManager = ReviewManagerFactory.create(activity)
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val info: ReviewInfo = task.result
                manager.launchReviewFlow(activity, info)
                // onSuccess fires as soon as launchReviewFlow is called and does not wait for the
                // launch task to finish.
                listener.onSuccess()
            } else {
                listener.onFail(task.exception)
            }
        }
    }
}
