package valvovia

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.loader.AdGroupVastSequentialLoader
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.loader.event.AdGroupVastLoaderCompletedEvent

/**
 * В цикле для каждого AdBreak, начиная с [fromIndex], вызываем [AdGroupVastSequentialLoader.loadAdBreak].
 *
 * Ошибка загрузки прерывает цикл.
 *
 * После цикла отправлем [AdGroupVastLoaderCompletedEvent].
 *
 * @see AdGroupVastSequentialLoader.loadAdBreak
 */
internal suspend fun AdGroupVastSequentialLoader.loadAdBreaks(fromIndex: Int) {
    // Catching Throwable here also swallows CancellationException. The ensureActive call after the
    // loop rethrows it, so a cancelled load never emits the completed event.
    try {
        for (index in fromIndex ..< g.size) {
            // Cancellation is checked before each ad break, so a cancelled job starts no further
            // loads.
            coroutineContext.ensureActive()
            loadAdBreak(
                adBreakIndex = index.asAdBreakIndex(),
                adBreak = g[index],
            )
        }
    } catch (throwable: Throwable) {
        // ошибка загрузки только прерывает цикл
    }

    coroutineContext.ensureActive()

    // The event is emitted whether the loop finished or stopped on an error.
    emitOutside(AdGroupVastLoaderCompletedEvent())
}

/**
 * После остановки прокрутки (задержка 1 с) сообщает о необходимости догрузить элементы.
 */
internal suspend fun LazyListState.observeScroll(
    offset: Int,
    pageSize: Int,
    threshold: Int,
    onLoadMore: (Int) -> Unit,
) {
    // collectLatest cancels an unfinished check when a new settled index arrives. With offset 40,
    // pageSize 20 and threshold 5, first index 46 and 10 visible items give 56 + 5 >= 60, so
    // onLoadMore(60) is called.
    snapshotFlow(this::firstVisibleItemIndex)
        .debounce(1000L)
        .collectLatest { firstVisibleIndex ->
            val lastVisibleIndex = firstVisibleIndex + layoutInfo.visibleItemsInfo.size
            if (lastVisibleIndex + threshold >= offset + pageSize) {
                onLoadMore(offset + pageSize)
            }
        }
}
