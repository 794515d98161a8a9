/*
 * Handles a failed RuStore review task by logging the throwable and falling back to the Google
 * review flow.
 */
package valvovia

import android.content.Context
import one.premier.feature.in_app_review.ui.impl.logger
import one.premier.feature.in_app_review.ui.impl.sdk.GoogleReviewComponent
import one.premier.feature.in_app_review.ui.impl.sdk.RuStoreReviewComponent
import ru.rustore.sdk.core.tasks.OnFailureListener

internal class ReviewFailureListener(
    component: RuStoreReviewComponent,
    private val context: Context,
    private val onUnavailable: () -> Unit,
    private val onSuccess: (Throwable) -> Unit
) : OnFailureListener {

    override fun onFailure(throwable: Throwable) {
        logger.error(throwable)
        // A new GoogleReviewComponent is created on each failure, and the context, onUnavailable
        // and onSuccess are passed to it unchanged.
        GoogleReviewComponent().launch(context, onUnavailable, onSuccess)
    }
}
