/*
 * Wraps Rx and callback-based interactors in plain callback methods for download screens. The
 * interactors come lazily from the Toothpick scope opened at construction. A failed subscriptions
 * request first reports an empty list with the error. It then arms a retry through
 * checkSubscriptionError, which refreshes the token or logs out before calling
 * getAnyPaySubscriptions again.
 */
package gpm.tnt_premier.downloads.businesslayer.providers

import androidx.compose.runtime.internal.StabilityInferred
import gpm.premier.component.businesslayer.providers.AbstractCoroutineProvider
import gpm.tnt_premier.domain.entity.download.content.DraftDownloadableContent
import gpm.tnt_premier.domain.usecase.AuthInteractor
import gpm.tnt_premier.domain.usecase.DownloadInteractor
import gpm.tnt_premier.domain.usecase.SubscriptionsInteractor
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionsPurchaseResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import toothpick.Scope
import toothpick.Toothpick

@Deprecated("Ждем доделки от Марка")
@StabilityInferred(parameters = 0)
class LegacyDownloadProvider @Inject constructor() : AbstractCoroutineProvider() {
    /**
     * The scope is opened when the provider is constructed. The interactors below resolve from it
     * only on their first access.
     */
    val appScope: Scope = Toothpick.openScope("app scope")

    val downloadInteractor: DownloadInteractor by lazy {
        appScope.getInstance(DownloadInteractor::class.java)
    }
    val subscriptionsInteractor: SubscriptionsInteractor by lazy {
        appScope.getInstance(SubscriptionsInteractor::class.java)
    }
    val authInteractor: AuthInteractor by lazy {
        appScope.getInstance(AuthInteractor::class.java)
    }

    private var subscriptionErrorDisposable: Disposable? = null

    /**
     * Each call replaces the previous subscription to subscriptionError. Code 1402 refreshes the token and
     * then reruns func. Code 1401 logs out and then reruns func. A null error or any other code
     * does nothing.
     */
    fun checkSubscriptionError(func: () -> Unit) {
        // Disposing first keeps at most one listener held in this field, so repeated failures
        // replace the pending retry instead of stacking retries.
        subscriptionErrorDisposable?.dispose()
        subscriptionErrorDisposable = subscriptionsInteractor.subscriptionError
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { errorAnalyzeEntity ->
                when (errorAnalyzeEntity.error?.code) {
                    1402 -> { // обновляем токен и снова запускаем метод
                        authInteractor.updateTokenThenFunc(func)
                    }

                    1401 -> { // токен невалиден
                        authInteractor.innerLogoutThenFunc(func)
                    }
                }
            }
    }

    /**
     * возвращаем ошибку при неудачном запросе
     * проверяем ошибку подписки, обновляем токен или разлогиниваем и снова запускаем
     */
    fun getAnyPaySubscriptions(callback: (list: List<SubscriptionsPurchaseResponse>, error: Throwable?) -> Unit) {
        // The request runs on the io scheduler, and both outcomes are delivered on the main
        // thread.
        subscriptionsInteractor.getAnyPaySubscriptions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ subscriptions: List<SubscriptionsPurchaseResponse> ->
                callback.invoke(subscriptions, null)
            }, { error: Throwable ->
                callback.invoke(listOf(), error)
                // The retry passes the same callback, so the callback fires once for this failure
                // and again with the retry's outcome. If the retry fails too, the listener is
                // armed again.
                checkSubscriptionError { getAnyPaySubscriptions(callback) }
            })
    }

    /**
     * возвращаем ошибку при неудачной загрузке
     */
    fun getDownloadableContents(
        videoId: String,
        isTvSeries: Boolean,
        callback: (list: List<DraftDownloadableContent>?, error: Throwable?) -> Unit
    ) {
        // The second okHandler argument is ignored. On success the error passed on is null, and on
        // failure the list is null.
        downloadInteractor.getDownloadableContents(
            videoId,
            isTvSeries,
            okHandler = { list, _ ->
                callback.invoke(list, null)
            },
            errorHandler = {
                callback.invoke(null, it)
            }
        )
    }
}
