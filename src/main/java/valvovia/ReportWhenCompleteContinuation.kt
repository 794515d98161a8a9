/*
 * Keeps the fully-drawn reporter pending until the given Job completes, by joining it inside
 * reportWhenComplete.
 */
package valvovia

import androidx.activity.FullyDrawnReporter
import androidx.activity.reportWhenComplete
import kotlinx.coroutines.Job

@Suppress("FunctionName")
internal suspend inline fun FullyDrawnReporter.ReportWhenCompleteContinuation(
    result: Job
) = reportWhenComplete { result.join() }
