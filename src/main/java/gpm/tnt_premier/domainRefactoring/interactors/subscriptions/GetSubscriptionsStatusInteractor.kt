/*
 * An injectable class with a no-argument constructor and an empty body.
 */
package gpm.tnt_premier.domainRefactoring.interactors.subscriptions

import javax.inject.Inject

class GetSubscriptionsStatusInteractor @Inject constructor(
) {

}
