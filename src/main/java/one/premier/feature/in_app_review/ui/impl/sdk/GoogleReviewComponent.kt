/*
 * Starts the Google Play in-app review by requesting a review flow from the Play review manager.
 * The completion goes to ReviewCompleteListener, together with the manager, the host activity and
 * both callbacks. This component needs no launcher registration beforehand.
 */
package one.premier.feature.in_app_review.ui.impl.sdk

import android.content.Context

import androidx.activity.ComponentActivity

import com.google.android.play.core.review.ReviewManagerFactory

import valvovia.ReviewCompleteListener

import one.premier.feature.in_app_review.ui.impl.logger

/**
 * Component for launching review on Google Play via the Play In-App Review API
 */
internal class GoogleReviewComponent : ReviewComponent {

    override fun launch(
        context: Context,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        logger.debug("Google: launch")
        val manager = ReviewManagerFactory.create(context)

        // If the context wraps no ComponentActivity, launch returns before requesting a flow, and
        // neither callback runs.
        val activity = context.getActivity() ?: return

        // launch Google native API to send review.
        manager.requestReviewFlow().addOnCompleteListener(
            ReviewCompleteListener(
                manager,
                activity,
                onFailure,
                onSuccess
            )
        )
    }

    /**
     * Intentionally empty, because this flow does not use an activity result launcher.
     */
    override fun registerLauncher(
        activity: ComponentActivity,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // no implemented
    }

    companion object {
        /**
         * ReviewComponentFactory matches this installer package name to pick this component.
         */
        const val GOOGLE_PLAY_PACKAGE_NAME = "com.android.vending"
    }
}
