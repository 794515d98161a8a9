/*
 * Suspending callable that returns the account manager's getProfileConfigSuspend result, always
 * passing false.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager

@Suppress("ktlint:standard:max-line-length")
class ProfileConfigContinuation2(val accountManager: AccountManager) {

    suspend operator fun invoke() =
        accountManager.getProfileConfigSuspend(false)

}
