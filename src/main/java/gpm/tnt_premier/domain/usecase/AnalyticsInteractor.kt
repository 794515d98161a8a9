/*
 * Sends playback heartbeats for analytics through GpmAnalyticsRepo, converting the player position
 * from milliseconds to seconds first. A caller can send a single heartbeat, or start a repeating
 * one that reads the position from a supplied function every minute. The repeating subscription is
 * kept in disposable, so starting again or stopping cancels the previous loop. In both modes,
 * errors from each send are swallowed.
 */
package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.domain.entity.extensions.millisecondsToSeconds
import gpm.tnt_premier.domain.repository.analytics.GpmAnalyticsRepo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AnalyticsInteractor @Inject constructor(
    private val gpmAnalyticsRepo: GpmAnalyticsRepo,
) {

    private var disposable : Disposable? = null


    /**
     * Отправка текущей позиции плеера в миллисекундах на сервер
     */
    @Throws(NoSuchAlgorithmException::class)
    fun sendPlayerAction(
        positionMs: Long?,
        vodId: String,
        mediaId: String,
        deviceType: String,
        isLive: Boolean,
    ): Completable {
        // A null position is passed through as null.
        return gpmAnalyticsRepo.postViewHeartbeat(
            positionMs?.millisecondsToSeconds(),
            vodId,
            mediaId,
            deviceType,
            isLive,
        )
    }

    @Throws(NoSuchAlgorithmException::class)
    fun singleSendPlayerPosition(
        positionMs: Long?,
        vodId: String,
        mediaId: String,
        deviceType: String,
        isLive: Boolean,
    ) {
        // The subscription is not stored, so stopRepeatSendingPlayerPosition cannot cancel it, and
        // any error goes to the empty handler.
        sendPlayerAction(
            positionMs,
            vodId,
            mediaId,
            deviceType,
            isLive,
        ).subscribe ({ }, {  })
    }

    fun startRepeatSendingPlayerPosition(
        vodId: String,
        mediaId: String,
        deviceType: String,
        isLive: Boolean,
        positionMsProducer: () -> Long?,
    ) {
        // Cancels any running loop first, so only one timer reports at a time.
        disposable?.dispose()
        // Emits at once, because the initial delay is 0, and then every 60 000 ms; a count of
        // Long.MAX_VALUE makes the interval practically endless.
        disposable = Observable.intervalRange(0, Long.MAX_VALUE, 0, ONE_MINUTE_REPEAT_PERIOD, TimeUnit.MILLISECONDS)
            .flatMap {
                // The producer is called on each tick, so each heartbeat carries the position at
                // that moment; flatMap lets sends overlap if one takes longer than a minute, and
                // onErrorComplete keeps one failed send from ending the interval.
                sendPlayerAction(
                    positionMsProducer.invoke(),
                    vodId,
                    mediaId,
                    deviceType,
                    isLive
                )
                    .onErrorComplete()
                    .toObservable<Unit>()
            }
            .subscribe({ }, { })
    }

    /**
     * Leaves the disposed reference in place; a later start disposes it again, which has no
     * effect.
     */
    fun stopRepeatSendingPlayerPosition() {
        disposable?.dispose()
    }

    private companion object {
        @Deprecated("Костыль -> бэк-тим будет сами посылать heartbeat")
        const val ONE_MINUTE_REPEAT_PERIOD = 60_000L
    }
}
