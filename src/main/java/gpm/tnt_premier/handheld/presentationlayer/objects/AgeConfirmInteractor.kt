/*
 * Decides whether content with a given age restriction needs an age confirmation, using the
 * profile's age, the child-profile flag and the app config's age settings.
 */
package gpm.tnt_premier.handheld.presentationlayer.objects

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.providers.IAppConfigProvider
import gpm.tnt_premier.legacy.IAgeConfirmInteractor
import org.koin.java.KoinJavaComponent

internal class AgeConfirmInteractor : IAgeConfirmInteractor {
    /**
     * Resolved lazily from the global Koin container on first use.
     */
    private val appConfigProvider: IAppConfigProvider by KoinJavaComponent.getKoin().inject()
    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()

    /**
     * @param age возраст для проверки
     * @return true если нет ограничений по возрасту или возраст равен или старше ограничений
     */
    suspend fun isAgeAllowed(age: Int): Boolean {
        val profileAge = accountManager.profileAge()
        val isChildProfile = accountManager.isChildProfile()
        val appConfig = appConfigProvider.getAppConfig().getOrThrow()
        // Profile age wins; without it, the config's askFromAge applies unless the profile is a
        // child's; otherwise 1. E.g. no profile age, adult, askFromAge 18: age 16 gives false.
        val minAge = profileAge ?: appConfig?.ageConfirm?.askFromAge?.takeIf { !isChildProfile } ?: MIN_RESTRICTION_AGE
        return age >= minAge
    }

    /**
     * Any exception, including a failed config fetch, becomes a failed Result; true only when the
     * age passes and the config has an ageConfirm section.
     */
    override suspend fun getShouldConfirmAge(ageRestriction: Int): Result<Boolean> = runCatching {
        val ageAllowed = isAgeAllowed(ageRestriction)
        if (ageAllowed.not()) {
            return@runCatching false
        }
        val isConfirmAgeRequired = appConfigProvider.getAppConfig().getOrThrow()?.ageConfirm != null

        return@runCatching isConfirmAgeRequired
    }

    companion object {
        const val MIN_RESTRICTION_AGE = 1
    }
}
