/*
 * Wraps onAuthClick as a no-argument function that resends the presenter's current trimmed code.
 */
package gpm.tnt_premier.featureAuthByCode.presenters

import kotlin.jvm.functions.Function0

// Repeats the authorization request.
class RetryAuthClick1(val presenter: AuthByCodePresenter) : Function0<Unit> {
    override fun invoke() = presenter.onAuthClick()
}
