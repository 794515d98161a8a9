/*
 * Acts only once the pager is not heading elsewhere, that is, when the target page equals the
 * current page. It then compares the settled page with the current page. For example, settled 2
 * with current 3 passes CLEAR_PREVIOUS to scrollCaching and records it, and the reverse uses
 * CLEAR_NEXT. Equal pages change nothing.
 */
package valvovia

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import one.premier.features.shorts.businesslayer.player.CacheClearBehavior
import one.premier.handheld.presentationlayer.compose.templates.shorts.ShortsMainScreenTemplate

class PagerCacheCoroutine(
    private val pagerState: PagerState,
    private val template: ShortsMainScreenTemplate,
    private val cacheList: List<Any>,
    private val settledState: MutableState<CacheClearBehavior?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val page = pagerState.currentPage
        val settled = pagerState.settledPage
        if (pagerState.targetPage == page) {
            when {
                settled < page -> {
                    template.scrollCaching(pagerState, cacheList, CacheClearBehavior.CLEAR_PREVIOUS)
                    settledState.value = CacheClearBehavior.CLEAR_PREVIOUS
                }
                settled > page -> {
                    template.scrollCaching(pagerState, cacheList, CacheClearBehavior.CLEAR_NEXT)
                    settledState.value = CacheClearBehavior.CLEAR_NEXT
                }
            }
        }
    }
}
