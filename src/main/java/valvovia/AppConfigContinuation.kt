/*
 * Suspending call that returns whatever accountManager.getAppConfig() produces.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager

class AppConfigContinuation(
    private val accountManager: AccountManager,
) {

    suspend operator fun invoke() = accountManager.getAppConfig()
}
