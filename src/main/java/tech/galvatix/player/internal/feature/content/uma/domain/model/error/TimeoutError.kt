/*
 * Reports a timeout as one shared error with a resource description, or null without a Context.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.error

import android.content.Context
import tech.galvatix.player.R

/** Timeout error */
internal object TimeoutError : UserError() {
    override fun getDescription(context: Context?): String? =
        context?.getString(R.string.uma_error_user_timeout)
}
