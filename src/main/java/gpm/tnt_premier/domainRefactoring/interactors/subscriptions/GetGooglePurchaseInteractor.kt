/*
 * Holds a GooglePurchaseGateway received by injection in a private field and declares no methods.
 */
package gpm.tnt_premier.domainRefactoring.interactors.subscriptions

import billing.GooglePurchaseGateway
import javax.inject.Inject

class GetGooglePurchaseInteractor @Inject constructor(
    private val subscriptionsRepo: GooglePurchaseGateway
) {

}
