/*
 * Sets the review manager's execution period to 60 days, which is passed on in milliseconds: 60 ×
 * 86,400,000 = 5,184,000,000 ms.
 */
package one.premier.features.review.google.businesslayer

import android.content.Context
import gpm.tnt_premier.features.review.businesslayer.AbstractReviewManager
import java.util.concurrent.TimeUnit

class ReviewManager(context: Context) : AbstractReviewManager(context) {

    override val executionPeriodMillis: Long = TimeUnit.DAYS.toMillis(EXECUTION_PERIOD_DAYS)

    companion object {
        const val EXECUTION_PERIOD_DAYS = 60L
    }
}
