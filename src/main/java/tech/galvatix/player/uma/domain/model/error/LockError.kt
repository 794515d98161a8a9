/*
 * Lock screen error whose title, description and image URL come from its constructor rather than
 * from resources; detail can be attached afterwards.
 */
package tech.galvatix.player.uma.domain.model.error

import android.content.Context
import tech.galvatix.player.uma.domain.model.lockscreen.Detail

open class LockError(
        private val lockTitle: String,
        private val lockDescription: String,
        private val lockImageUrl: String?,
        internal var detail: Detail? = null
) : UserError() {

    override fun getImageUrl(): String? {
        return lockImageUrl
    }

    /**
     * The Context is not used; the constructor's title is returned unchanged.
     */
    override fun getTitle(context: Context?): String {
        return lockTitle
    }

    override fun getDescription(context: Context?): String {
        return lockDescription
    }
}
