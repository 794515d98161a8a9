// Stand-in for the RuStore in-app review SDK (ru.rustore.sdk:review), served only from RuStore's own
// repository. There is no RuStore app to talk to here, so every flow ends at once with an error and
// no review is asked for.
package ru.rustore.sdk.review

import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.review.model.ReviewInfo

class RuStoreReviewManager internal constructor() {

    /** Prepares the review flow; fails, as without an installed RuStore. */
    fun requestReviewFlow(): Task<ReviewInfo> = Task.failed(RuStoreNotInstalledException())

    /** Shows the review form; fails, as without an installed RuStore. */
    fun launchReviewFlow(reviewInfo: ReviewInfo): Task<Unit> = Task.failed(RuStoreNotInstalledException())
}

/** The error of every flow: RuStore is not on the device. */
class RuStoreNotInstalledException : RuntimeException("RuStore is not installed")
