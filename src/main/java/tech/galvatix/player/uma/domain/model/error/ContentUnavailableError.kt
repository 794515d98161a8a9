/*
 * Singleton user error for unavailable content, described by a string resource, or null without a
 * Context.
 */
package tech.galvatix.player.uma.domain.model.error

import android.content.Context
import tech.galvatix.player.R

object ContentUnavailableError : UserError() {

    override fun getDescription(context: Context?): String? =
            context?.getString(R.string.uma_error_user_content_unavailable)
}
