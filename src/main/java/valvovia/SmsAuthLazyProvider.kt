/*
 * Builds a new object each time it is invoked: for variant 0, a Holder over the dialog fragment's
 * root view; for any other variant, a logger tagged "SmsAuthDialogFragment" from the fragment's
 * logging feature.
 */
package valvovia

import gpm.tnt_premier.smsAuthorization.SmsAuthDialogFragment
import one.premier.logging.LoggingFeature

class SmsAuthLazyProvider(
  private val fragment: SmsAuthDialogFragment,
  private val variant: Int,
) : () -> Any {

  override fun invoke(): Any {
    return when (variant) {
      0 -> {
        // requireView throws IllegalStateException if the fragment's view is not yet created or is
        // already destroyed.
        val rootView = fragment.requireView()
        val holder = fragment.Holder(
          rootView,
        )
        holder
      }

      else -> {
        val loggingFeature = fragment.loggingFeature.value as LoggingFeature
        val logger = loggingFeature.createLogger("SmsAuthDialogFragment")
        logger
      }
    }
  }
}
