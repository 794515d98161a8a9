package one.premier.features.player.statanalytics.handheld.storewriters.interval

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import one.premier.features.player.statanalytics.handheld.events.PlayerSourceEvents
import kotlin.math.abs

/**
 * Turns rewinds into a (from, to) pair for the callback. A timeline seek is reported at once. A
 * double-click series is reported 800 ms after its last click.
 */
class RewindPositionDelegate(
    private val scope: CoroutineScope,
    private val onGetRewindPositions: (positionFrom: Long, positionTo: Long) -> Unit,
) {
    private var rewindStepCount: Long = DEFAULT_VALUE
    private var rewindStartPositionMs: Long = DEFAULT_VALUE
    private var rewindJob: Job? = null

    fun onRewind(event: PlayerSourceEvents.Rewind) {
        when (event) {
            is PlayerSourceEvents.Rewind.RewindTimeline -> handleRewindTimeline(event)
            is PlayerSourceEvents.Rewind.RewindDoubleClick -> onRewindDoubleClick(event)
        }
    }

    private fun handleRewindTimeline(event: PlayerSourceEvents.Rewind.RewindTimeline) = with(event) {
        // A missing position is reported as 0.
        onGetRewindPositions(startPositionMs ?: 0, endPositionMs ?: 0)
    }

    /**
     * Обработка дабл клика на Ff или Rew:
     * — При наличии [rewindJob] (его отсутствие не считается ошибкой, он появляется и уничтожается при срабатывании таймера),
     * начиная со второго дабл клика и до сброса перемотки, происходит отмена джобы с таймером (т.к. клик=перемотка состоялся)
     * — Происходит присвоение позиции старта перемотки, общей для всех счётчиков (таких как интервалы RangeStart-End)
     * — Расчитывается количество кликов и знак для rewindMs
     * — [rewindJob] Присваивается значение джобы которая запускает таймер сброса перемотки
     * — Джоба таймера удаляется из [rewindJob] после сброса
     * — Джоба таймера высчитывает финальную позицию перемотки по кол-ву кликов [rewindStepCount] и сбрасывает счётчик
     */
    private fun onRewindDoubleClick(
        event: PlayerSourceEvents.Rewind.RewindDoubleClick
    ) = with(event) {
        rewindJob?.cancel()

        // No pending job means no series is in progress, so only the first click of a series sets
        // the origin.
        if (rewindJob == null) {
            rewindStartPositionMs = startPositionMs
        }

        // Forward adds 1 and backward subtracts 1, so opposite clicks cancel out.
        rewindStepCount += clicksForwardOrReverseCount

        rewindJob = scope.launch {
            delay(REWIND_DEBOUNCE)

            handleRewindDoubleClick(event)

            // Reset after reporting so the next click opens a new series.
            rewindStartPositionMs = DEFAULT_VALUE
            rewindStepCount = DEFAULT_VALUE
            rewindJob = null
        }
    }

    /**
     * Вычисление финальной позиции перемотки по кол-ву кликов [rewindStepCount],
     * ограниченной диапазоном от нуля до длительности видео
     */
    private fun handleRewindDoubleClick(
        event: PlayerSourceEvents.Rewind.RewindDoubleClick
    ) = with(event) {
        // The sign comes only from rewindStepCount. The step size and duration come from the last
        // click's event. Example: rewindMs 10000, three forward clicks and one back give 2 steps,
        // so start 60000 ends at 80000. A result below 0 becomes 0, and one above videoDurationMs
        // becomes the duration.
        val rewindOffsetMs = abs(rewindMs) * rewindStepCount
        val endRewindPosition = rewindStartPositionMs
            .plus(rewindOffsetMs)
            .takeIf { it in DEFAULT_VALUE..playbackInfo.videoDurationMs }
            ?: if (rewindStartPositionMs + rewindOffsetMs < DEFAULT_VALUE) {
                DEFAULT_VALUE
            } else {
                playbackInfo.videoDurationMs
            }

        onGetRewindPositions(rewindStartPositionMs, endRewindPosition)
    }

    /**
     * Получение кол-ва в диапазоне [-N;N] в зависимости от направления перехода (вперёд/назад)
     */
    private val PlayerSourceEvents.Rewind.RewindDoubleClick.clicksForwardOrReverseCount: Long
        get() = if (isForward) {
            REWIND_VALUE_FORWARD
        } else {
            REWIND_VALUE_BACKWARD
        }

    private companion object {
        const val REWIND_VALUE_BACKWARD: Long = -1
        const val REWIND_VALUE_FORWARD: Long = 1
        const val DEFAULT_VALUE: Long = 0
        const val REWIND_DEBOUNCE = 800L
    }
}
