/*
 * Takes the feature-layer AccountManager and a PromoGroupInteractor by injection; this
 * AccountManager comes from a different package than FreemiumMediator's.
 */
package gpm.tnt_premier.domainRefactoring.mediators.subscriptions

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager

import gpm.tnt_premier.domainRefactoring.interactors.gallery.PromoGroupInteractor

import javax.inject.Inject

class SubscriptionsStructureMediator @Inject constructor(
    accountManager: AccountManager,
    promoGroupInteractor: PromoGroupInteractor
)
