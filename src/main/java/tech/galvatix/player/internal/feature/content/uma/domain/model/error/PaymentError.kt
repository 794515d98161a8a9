package tech.galvatix.player.internal.feature.content.uma.domain.model.error

/**
 * It describes the error received when the user does not have access to the selected content.
 * It carries purchase and access URLs.
 */
internal class PaymentError(
    lockTitle: String,
    lockDescription: String,
    lockImageUrl: String?,
    showBackButton: Boolean,
    val purshaseUrl: String?,
    val accessUrl: String?,
) : LockError(
    lockTitle = lockTitle,
    lockDescription = lockDescription,
    lockImageUrl = lockImageUrl,
    showBackButton = showBackButton
)
