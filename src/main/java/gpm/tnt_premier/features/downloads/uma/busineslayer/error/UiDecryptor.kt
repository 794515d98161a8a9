/*
 * Extension functions that render typed domain errors as localized strings from the downloads
 * resources, each falling back to a generic text when no specific one applies. ErrorHandler calls
 * them for the matching error types and uses decryptDefault as its unknown-error text.
 */
package gpm.tnt_premier.features.downloads.uma.busineslayer.error

import android.content.Context
import gpm.tnt_premier.features.downloads.R
import gpm.tnt_premier.objects.player.ErrorRestriction
import one.premier.features.handheld.domain.entity.error.ErrorOcServer
import one.premier.features.handheld.domain.entity.error.ErrorPayment
import one.premier.features.handheld.domain.entity.error.ErrorUser
import one.premier.logger.Logger

/**
 * Subtypes not listed here get the generic unknown-error text, which ErrorHandler then logs as an
 * unknown error.
 */
internal fun ErrorUser.decrypt(resourceManager: Context): String = when (this) {
    is ErrorUser.ErrorIncorrectLogin ->
        resourceManager.getString(gpm.tnt_premier.features.downloads.R.string.error_email)
    is ErrorUser.ErrorIncorrectPassword ->
        resourceManager.getString(gpm.tnt_premier.features.downloads.R.string.error_password)
    is ErrorUser.ErrorConfirmPassword ->
        resourceManager.getString(gpm.tnt_premier.features.downloads.R.string.error_confirm_password)
    is ErrorUser.ErrorNotAuthorized ->
        resourceManager.getString(gpm.tnt_premier.features.downloads.R.string.error_user_not_authorized)
    is ErrorUser.ErrorEmailAlreadyLinkedToPm ->
        resourceManager.getString(gpm.tnt_premier.features.downloads.R.string.error_email_already_linked_to_pm)
    else -> decryptDefault(resourceManager)
}

fun decryptDefault(resourceManager: Context): String = resourceManager.getString(R.string.error_unknown)

internal fun ErrorOcServer.decrypt(resourceManager: Context): String = when {
    // The server's own message wins when non-empty. An empty one is logged as unknown here and
    // replaced by the generic text.
    message.isNotEmpty() -> message
    else -> run {
        Logger.unknownError("UiDecryptor", this)
        resourceManager.getString(R.string.error_unknown)
    }
}

internal fun ErrorPayment.decrypt(resourceManager: Context): String = when (this) {
    is ErrorPayment.ErrorCheckLastPaymentSystem -> description
        ?: resourceManager.getString(
            gpm.tnt_premier.features.downloads.R.string.error_payment_system,
            paymentSystem
        )
    is ErrorPayment.ErrorCheckLastPaymentExpireDate -> description
        ?: resourceManager.getString(gpm.tnt_premier.features.downloads.R.string.error_payment)
    else -> resourceManager.getString(gpm.tnt_premier.features.downloads.R.string.error_payment)
}

/**
 * The when has no else branch, so it compiles only while DownloadOnMobile and PlayOnMobile cover
 * every ErrorRestriction value. Any new value needs its own branch here.
 */
internal fun ErrorRestriction.decrypt(resourceManager: Context): String = when (this) {
    ErrorRestriction.DownloadOnMobile -> resourceManager.getString(R.string.error_restriction_download_on_mobile)
    ErrorRestriction.PlayOnMobile -> resourceManager.getString(R.string.error_restriction_play_on_mobile)
}
