// Stand-in for the RuStore in-app review SDK (ru.rustore.sdk:review), served only from RuStore's own
// repository: the entry point that hands out the review manager.
package ru.rustore.sdk.review

import android.content.Context

object RuStoreReviewManagerFactory {
    fun create(context: Context): RuStoreReviewManager = RuStoreReviewManager()
}
