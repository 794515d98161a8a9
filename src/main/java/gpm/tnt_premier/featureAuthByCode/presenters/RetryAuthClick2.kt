/*
 * Same wrapper as RetryAuthClick1; each invoke starts a new request with the stored code.
 */
package gpm.tnt_premier.featureAuthByCode.presenters

import kotlin.jvm.functions.Function0

// Repeats the authorization request.
class RetryAuthClick2(val presenter: AuthByCodePresenter) : Function0<Unit> {
    override fun invoke() = presenter.onAuthClick()
}
