/*
 * Runs a one-shot request for CDN info after a delay, only to trigger the request, since the
 * result and any error are dropped. A flag tracks whether a run is active. Starting goes through
 * the soft stop, so a new run begins only when none is active.
 */
package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.domain.repository.cdn.CdnInfoRepo
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CdnLogInteractor @Inject constructor(
    private val cdnInfoRepo: CdnInfoRepo,
) {

    /**
     * Handle of the current run; replaced on each successful start.
     */
    var cdnInfoDisposable: Disposable? = null
    /**
     * Set on subscribe and cleared when the run finishes.
     */
    var isInProcess: Boolean = false

    fun getCdnInfoLogFlow(): Completable {
        // Waits before requesting CDN info; any error is swallowed
        return Single.timer(DELAY_TIME_MS, TimeUnit.MILLISECONDS)
            .flatMap { cdnInfoRepo.getInfo() }
            .flatMapCompletable { Completable.complete() }
            .onErrorResumeNext { Completable.complete() }
            .doOnEvent { isInProcess = false }
            .doOnSubscribe { isInProcess = true }
    }

    fun startCdnInfoLogFlow() {
        // While a run is active the soft stop returns false, so the active run is kept and no
        // second one starts.
        if (stopCdnInfoLogFlow()) {
            cdnInfoDisposable = getCdnInfoLogFlow()
                .subscribe(
                    { print("cdn success") },
                    { it.printStackTrace() },
                )
        }
    }

    fun stopCdnInfoLogFlow(): Boolean {
        if (!isInProcess) cdnInfoDisposable?.dispose()

        return !isInProcess
    }

    /**
     * Disposing does not fire doOnEvent, so the flag is cleared here by hand.
     */
    fun forceStopCdnInfoLogFlow() {
        cdnInfoDisposable?.dispose()
        isInProcess = false
    }

    companion object {

        const val DELAY_TIME_MS = 3000L

    }
}
