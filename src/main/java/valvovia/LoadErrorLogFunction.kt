/*
 * Writes load error details into a log builder. Tag 0 opens a fallback header whose body is a copy
 * of this object with tag 1, then adds a blank line. Any other tag logs the retry delay the policy
 * computes for the error, then nests headers for the error info and the fallback options.
 */
package valvovia

import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

import one.premier.base.player.utils.LogStringBuilder
import one.premier.features.player.errors.PremierLoadErrorHandlingPolicy

class LoadErrorLogFunction(private val loadErrorHandlingPolicy: PremierLoadErrorHandlingPolicy, private val loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo, private val fallbackOptions: LoadErrorHandlingPolicy.FallbackOptions, private val tag: Int) : Function1<LogStringBuilder, Unit> {
  override fun invoke(logStringBuilder: LogStringBuilder) {
    when (this.tag) {
      0 -> {
        logStringBuilder.paramsHeader("Fallback params info", LoadErrorLogFunction(this.loadErrorHandlingPolicy, this.loadErrorInfo, this.fallbackOptions, 1))
        logStringBuilder.appendLine()
      }
      else -> {
        logStringBuilder.param("retryDelayMs", this.loadErrorHandlingPolicy.getRetryDelayMsFor(this.loadErrorInfo))
        logStringBuilder.paramsHeader("LoadErrorInfo", CallbackDispatcher4(this.loadErrorInfo, 8))
        logStringBuilder.paramsHeader("FallbackOptions", CallbackDispatcher4(this.fallbackOptions, 9))
      }
    }
  }
}
