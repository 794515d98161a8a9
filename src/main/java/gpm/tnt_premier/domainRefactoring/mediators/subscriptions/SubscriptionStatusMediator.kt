/*
 * Takes a subscriptions-status interactor and an authorization-check interactor by injection;
 * FreemiumMediator receives this type as one of its dependencies.
 */
package gpm.tnt_premier.domainRefactoring.mediators.subscriptions

import gpm.tnt_premier.domainRefactoring.interactors.auth.IsUserAuthorizedInteractor
import gpm.tnt_premier.domainRefactoring.interactors.subscriptions.GetSubscriptionsStatusInteractor

import javax.inject.Inject

class SubscriptionStatusMediator @Inject constructor(
    subscriptionsStatusInteractor: GetSubscriptionsStatusInteractor,
    isUserAuthorizedInteractor: IsUserAuthorizedInteractor
)
