/*
 * Gives AbstractReviewManager its execution period. The 60 days are converted with TimeUnit, so
 * executionPeriodMillis returns 60 × 86,400,000 = 5,184,000,000 ms.
 */
package gpm.tnt_premier.features.review.businesslayer

import android.content.Context
import java.util.concurrent.TimeUnit
import javax.inject.Inject

internal class ReviewManager @Inject internal constructor(context: Context) : AbstractReviewManager(context) {

    companion object {
        const val EXECUTION_PERIOD_DAYS = 60L
    }

    override val executionPeriodMillis: Long
        get() = EXECUTION_PERIOD_MILLIS

    @JvmField
    val EXECUTION_PERIOD_MILLIS: Long = TimeUnit.DAYS.toMillis(EXECUTION_PERIOD_DAYS)
}
