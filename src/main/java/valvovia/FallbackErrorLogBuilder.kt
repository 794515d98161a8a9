package valvovia

import java.io.IOException
import one.premier.base.player.utils.LogStringBuilder
import one.premier.base.player.utils.appendExoIoError

/**
 * Appends fallback error info to a log string: branch 0 writes the header,
 * any other branch writes the header's parameters.
 * @param eligibleForFallback - whether the error is eligible for fallback
 * @param error - the load error to describe
 */
class FallbackErrorLogBuilder(
    private val eligibleForFallback: Boolean,
    private val error: IOException,
    private val branch: Int,
) : (LogStringBuilder) -> Unit {

    override fun invoke(builder: LogStringBuilder) {
        when (branch) {
            0 -> {
                // Branch 0 passes a branch-1 copy of itself as the header's body, so the
                // parameters are written under the header, then ends the line.
                val function = FallbackErrorLogBuilder(eligibleForFallback, error, 1)
                val header = "Fallback error info"
                builder.paramsHeader(header, function)
                builder.appendLine()
            }

            else -> {
                builder.param("isEligibleForFallback", eligibleForFallback.toString())
                builder.appendExoIoError(error)
            }
        }
    }
}
