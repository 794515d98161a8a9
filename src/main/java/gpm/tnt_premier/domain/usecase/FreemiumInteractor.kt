/*
 * Keeps the freemium flag in the credential holder in step with the user's subscriptions. The flag
 * is set from the config's freemium subscription id and the repository's subscription list. The
 * observable and property here expose that shared flag to other callers.
 */
package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.repository.GpmOcSubscriptionsRepo
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.domain.schedulers.schedule
import io.reactivex.Observable
import javax.inject.Inject

class FreemiumInteractor @Inject constructor(
    internal val credentialHolder: CredentialHolder,
    private val configInteractor: ConfigInteractor,
    private val gpmOcSubscriptionsRepo: GpmOcSubscriptionsRepo,
    private val schedulersProvider: SchedulersProvider,
) {

    /**
     * Read once at construction, so later callers share the same observable from the credential
     * holder.
     */
    val freemiumSubscriptionStatusObservable: Observable<Boolean> =
        credentialHolder.updateFreemiumSatusObservable

    val haveFreemiumSubscription: Boolean
        get() = credentialHolder.haveFreemiumSubscription

    fun syncUmaFreemiumSubscriptionStatus() {
        // Unauthorized users are skipped, and the flag keeps its last value.
        if (!credentialHolder.isAuthorized) return

        val subscriptionId = configInteractor.config.freemium?.subscriptionId
        if (!subscriptionId.isNullOrBlank()) {
            // Runs asynchronously. On error the stack trace is printed and the flag stays
            // unchanged.
            gpmOcSubscriptionsRepo.getNewUmaSubscriptions()
                .schedule(schedulersProvider)
                .map {
                    it.containsSubscription(subscriptionId)
                }
                .subscribe({ credentialHolder.haveFreemiumSubscription = it }, Throwable::printStackTrace)
        } else {
            // No freemium subscription is configured, so nobody can have it.
            credentialHolder.haveFreemiumSubscription = false
        }

    }
}
