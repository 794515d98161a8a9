/*
 * Shows the Play in-app review dialog. initialize stores the activity. show first asks Play for
 * review info and then launches the review flow with that info, and the listener is called only
 * when both asynchronous steps succeed.
 */
package gpm.tnt_premier.features.review.businesslayer

import android.app.Activity
import com.google.android.play.core.review.ReviewManagerFactory
import gpm.tnt_premier.features.review.presentationlayer.IReviewListener
import javax.inject.Inject

internal class GoogleReviewRouter @Inject constructor() : AbstractReviewRouter() {
    override fun initialize(activity: Activity) {
        this.activity = activity
    }

    /**
     * initialize() must have run first; activity supplies the activity for both the request
     * and the launch.
     */
    override fun show(listener: IReviewListener) {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()
        // If the request fails, or the launch later fails, nothing more happens, because the
        // listener has no failure callback.
        request.addOnCompleteListener {
            if (it.isSuccessful) {
                val reviewInfo = it.result
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener { res ->
                    if (res.isSuccessful) {
                        listener.onSuccess()
                    }
                }
            }
        }
    }
}
