/*
 * Coroutine block that, once started, passes the pager's current and target pages to the
 * template's player pool one time and then finishes without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import androidx.compose.foundation.pager.PagerState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import one.premier.handheld.presentationlayer.compose.templates.shorts.ShortsMainScreenTemplate

/**
 * Suspend block that lets the player pool follow the pager's current and target pages.
 */
class ShortsPagerSyncJob(
    @JvmField val template: ShortsMainScreenTemplate,
    @JvmField val pagerState: PagerState,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each run gets a fresh instance bound to the new completion, keeping the same template
        // and pager state.
        return ShortsPagerSyncJob(template, pagerState, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The scope argument is only cast; the body never uses it.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as ShortsPagerSyncJob)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure result before the player pool is touched.
        result.getOrThrow()
        template.playerPool.controlPlayer(pagerState.currentPage, pagerState.targetPage)
        return Unit
    }
}
