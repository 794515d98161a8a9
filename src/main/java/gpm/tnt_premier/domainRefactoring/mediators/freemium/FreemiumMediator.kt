/*
 * Brings account, subscription-status and user-settings dependencies together with a
 * FreemiumChangeEventor in one injectable constructor; the class declares no body or members.
 */
package gpm.tnt_premier.domainRefactoring.mediators.freemium

import account.AccountManager

import gpm.tnt_premier.domainRefactoring.eventors.FreemiumChangeEventor
import gpm.tnt_premier.domainRefactoring.mediators.subscriptions.SubscriptionStatusMediator
import gpm.tnt_premier.domainRefactoring.mediators.userSettings.UserSettingsMediator

import javax.inject.Inject

class FreemiumMediator @Inject constructor(
    accountManager: AccountManager,
    subscriptionStatusMediator: SubscriptionStatusMediator,
    userSettingsMediator: UserSettingsMediator,
    freemiumChangeEventor: FreemiumChangeEventor
)
