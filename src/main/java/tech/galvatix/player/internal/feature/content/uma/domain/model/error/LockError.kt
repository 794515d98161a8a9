/*
 * Holds the lock screen text, image URL and back-button choice that subclasses pass in, and
 * returns them unchanged without using the Context; detail is a var, so it can be set after
 * construction.
 */
package tech.galvatix.player.internal.feature.content.uma.domain.model.error

import android.content.Context
import tech.galvatix.player.internal.feature.content.uma.domain.model.lockscreen.Detail

/**
 * A common class for lock errors:
 * PaymentError, AccessError
 */
internal open class LockError(
    private val lockTitle: String,
    private val lockDescription: String,
    private val lockImageUrl: String?,
    private val showBackButton: Boolean,
    internal var detail: Detail? = null
) : UserError() {
    /**
     * Replaces the base default of true with the given flag.
     */
    override val backButton: Boolean?
        get() = showBackButton
    override fun getDescription(context: Context?): String? {
        return lockDescription
    }

    override fun getTitle(context: Context?): String? {
        return lockTitle
    }

    override val imageUrl: String?
        get() = lockImageUrl
}
