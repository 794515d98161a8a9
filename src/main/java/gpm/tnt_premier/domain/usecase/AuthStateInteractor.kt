/*
 * Singleton facade over the auth repository that forwards held email, password and VK token,
 * merges the holder streams, and relays auth events. Events from onEvent reach only observers
 * subscribed at that moment, because a publish relay replays nothing.
 */
package gpm.tnt_premier.domain.usecase

import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import gpm.tnt_premier.domain.entity.auth.AuthEvent
import gpm.tnt_premier.domain.repository.AuthRepo
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthStateInteractor @Inject constructor(
    private val authRepo: AuthRepo,
) {

    private val eventStream = PublishRelay.create<AuthEvent>()

    var heldPassword: String
        get() = authRepo.heldPassword
        set(value) { authRepo.heldPassword = value }

    /**
     * Values from both repository streams, debounced and immediate, arrive on one observable in
     * emission order.
     */
    private val authHolderObservable: Observable<String> = authRepo.debounceObservableAuthHolder
        .mergeWith(authRepo.observableAuthHolder)

    /**
     * Clears the VK token in the repository whenever this singleton is built.
     */
    init {
        reset()
    }

    var vkAccessToken: String
        get() = authRepo.vkAccessToken
        set(value) { authRepo.vkAccessToken = value }

    val eventObservable: Relay<AuthEvent>
        get() = eventStream

    val heldAuthEmail: String
        get() = authRepo.heldAuthEmail

    val observableAuthHolder: Observable<String>
        get() = authHolderObservable

    fun onEvent(event: AuthEvent) = eventStream.accept(event)

    fun putHoldAuthEmail(email: String): Completable = authRepo.putAuthEmail(email)

    fun putHoldAuthEmailWithDelay(email: String) {
        authRepo.putAuthEmailWithDebounce(email)
    }

    fun reset() {
        vkAccessToken = ""
    }
}
