package tech.galvatix.player.internal.feature.content.uma.domain.model.error

import java.util.Date

/**
 * It describes the error received when the user does not have access to the selected content.
 * It includes an optional lock end date.
 */
internal class AccessError(
    lockTitle: String,
    lockDescription: String,
    lockImageUrl: String?,
    showBackButton: Boolean,
    private val lockEndDate: Date? = null
) : LockError(
    lockTitle = lockTitle,
    lockDescription = lockDescription,
    lockImageUrl = lockImageUrl,
    showBackButton = showBackButton
) {
    /**
     * Exposes the lock end date given at construction; when none is passed it stays null, as in
     * UserError.
     */
    override val endDate: Date?
        get() = lockEndDate
}
