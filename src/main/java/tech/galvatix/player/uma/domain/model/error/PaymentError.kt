/*
 * Lock error that also exposes optional purchase and access URLs to callers.
 */
package tech.galvatix.player.uma.domain.model.error

class PaymentError(
    lockTitle: String,
    lockDescription: String,
    lockImageUrl: String?,
    val purshaseUrl: String?,
    val accessUrl: String?
) : LockError(lockTitle, lockDescription, lockImageUrl)
