/*
 * A singleton that keeps a map of notification-status Singles keyed by string, which both logout
 * and sync empty. It also exposes switch-status events through a relay whose subscribers are moved
 * to the UI scheduler. It also builds a PushTagsWorker from the notification repository, the
 * credentials and the config.
 */
package gpm.tnt_premier.domain.usecase

import com.jakewharton.rxrelay2.PublishRelay
import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.domain.entity.auth.UserSessionHolder
import gpm.tnt_premier.domain.entity.contentNotification.ContentToNotificationStatus
import gpm.tnt_premier.domain.entity.contentNotification.PushTagsWorker
import gpm.tnt_premier.domain.repository.contentNotification.PushContentNotificationRepo
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class ContentNotificationInteractor @Inject constructor(
    pushNotificationRepo: PushContentNotificationRepo,
    configInteractor: ConfigInteractor,
    private val schedulersProvider: SchedulersProvider,
    private val credentialHolder: CredentialHolder,
    private val sessionHolder: UserSessionHolder
) {
    /**
     * The map is not synchronized, and logout and sync both clear all of its entries.
     */
    private val sources = mutableMapOf<String, Single<ContentToNotificationStatus>>()

    fun logout() {
        sources.clear()
    }

    fun sync() {
        sources.clear()
    }

    private val switchStatusRelay = PublishRelay.create<Pair<String, ContentToNotificationStatus>>()
    /**
     * Subscribers receive (key, status) pairs on the UI scheduler, whatever thread pushed them
     * into the relay.
     */
    val switchStatusObservable: Observable<Pair<String, ContentToNotificationStatus>> =
        switchStatusRelay.observeOn(schedulersProvider.ui)

    val pushTagsWorker =
        PushTagsWorker(pushNotificationRepo, credentialHolder, configInteractor)
}
