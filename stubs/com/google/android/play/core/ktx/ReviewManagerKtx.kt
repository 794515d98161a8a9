// Stand-in for com.google.android.play:review-ktx (Google's Maven only, not on Maven Central):
// the suspending wrapper over ReviewManager of com.google.android.play:review.
package com.google.android.play.core.ktx

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.tasks.await

/** Requests the review flow and suspends until its [ReviewInfo] arrives; the task's failure is thrown. */
suspend fun ReviewManager.requestReview(): ReviewInfo = requestReviewFlow().await()
