/*
 * Suspends on the review manager's requestReview and returns the ReviewInfo it yields.
 */
package valvovia

import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManager

@Suppress("FunctionName")
suspend inline fun ReviewManager.ReviewRequestContinuation() = requestReview()
