/*
 * Builds password recovery texts, taking each one from the app config and falling back to a string
 * resource when any part of the auth.passwordRecovery chain is null.
 */
package gpm.tnt_premier.featureAuth.mappers

import gpm.tnt_premier.featureAuth.R
import gpm.tnt_premier.featureAuth.models.PasswordRecoveryParams
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

@Suppress("UNUSED_PARAMETER")
class PasswordRecoveryMapper @Inject constructor(private val res: ResourceManager) {

    fun mapParams(config: AppConfig): PasswordRecoveryParams {
        return PasswordRecoveryParams(
            description = config.auth?.passwordRecovery?.description ?: res.getString(R.string.password_recovery_description),
        )
    }

    fun mapSuccessBack(config: AppConfig, email: String): String =
        config.auth?.passwordRecovery?.successBack?.replace("[email]", email) ?: res.getString(R.string.back)

    /**
     * Uses the same placeholder substitution as mapSuccessBack.
     */
    fun mapSuccessMessage(config: AppConfig, email: String, message: String?): String =
        config.auth?.passwordRecovery?.successDescription?.replace("[email]", email) ?: res.getString(R.string.password_recovery_success)
}
