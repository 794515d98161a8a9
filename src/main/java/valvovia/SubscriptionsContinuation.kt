/*
 * Suspends on the account manager and returns its subscriptions unchanged.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager

internal suspend fun subscriptionsContinuation(manager: AccountManager) =  manager.getSubscriptions()
