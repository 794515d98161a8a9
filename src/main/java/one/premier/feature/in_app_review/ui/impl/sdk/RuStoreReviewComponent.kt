package one.premier.feature.in_app_review.ui.impl.sdk

import android.content.Context

import androidx.activity.ComponentActivity

import valvovia.ReviewFailureListener
import valvovia.ReviewFinishedCallback

import one.premier.feature.in_app_review.ui.impl.logger

import ru.rustore.sdk.review.RuStoreReviewManagerFactory

/**
 * Component for launching review RuStore API
 */
internal class RuStoreReviewComponent : ReviewComponent {

    override fun launch(
        context: Context,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        logger.debug("RuStore: launch")
        // Flow success and flow failure go to separate listeners. Both listeners receive this
        // component, the context and both callbacks, so either path can report the outcome.
        val manager = RuStoreReviewManagerFactory.create(context)

        // launch Review flow of RuStore Review SDK to start launching the in-app review
        manager.requestReviewFlow()
            .addOnSuccessListener { reviewInfo ->
                // onSuccess runs once the form has been shown; a failed launch goes to the
                // failure listener too.
                manager.launchReviewFlow(reviewInfo)
                    .addOnSuccessListener(ReviewFinishedCallback(onSuccess))
                    .addOnFailureListener(ReviewFailureListener(
                        this,
                        context,
                        onSuccess,
                        onFailure
                    ))
            }
            .addOnFailureListener(ReviewFailureListener(
                this,
                context,
                onSuccess,
                onFailure
            ))
    }

    /**
     * RuStore needs no activity result launcher, so launch works without this call.
     */
    override fun registerLauncher(
        activity: ComponentActivity,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // no implemented
    }

    companion object {
        const val RU_STORE_PACKAGE_NAME = "ru.vk.store"
    }
}
