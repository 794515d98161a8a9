/*
 * Acts as an app-wide event bus with two streams: a refresh signal and a loading-end signal that
 * carries a string tag. Callers push events with the report methods and listen through the exposed
 * observables. As relays, the streams never complete or error, and subscribers get only the events
 * sent after they subscribe.
 */
package gpm.tnt_premier.domain.usecase

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MyPremierInteractor @Inject constructor() {
    private val refreshRelay = PublishRelay.create<Unit>()
    private val loadingEndRelay = PublishRelay.create<String>()

    /**
     * Exposing the relay as an Observable keeps accept out of subscribers' reach.
     */
    private val refreshStream = refreshRelay as Observable<Unit>
    private val loadingEndStream = loadingEndRelay as Observable<String>

    val refreshObservable: Observable<Unit>
        get() = refreshStream
    val loadingEndObservable: Observable<String>
        get() = loadingEndStream

    fun reportRefresh() {
        refreshRelay.accept(Unit)
    }

    fun reportLoadingEnd(tag: String) {
        loadingEndRelay.accept(tag)
    }
}
