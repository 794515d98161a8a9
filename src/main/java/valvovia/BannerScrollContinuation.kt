/*
 * Resumes a suspended scrollToPage call: invokeSuspend stores the result, sets the top bit of
 * touchSlop2 and calls scrollToPage again with 0 and null arguments, passing itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function1

import kotlinx.collections.immutable.ImmutableList

import one.premier.features.onboardings.impl.presentation.banner.tv.scrollToPage

class BannerScrollContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    /**
     * invokeSuspend neither reads nor clears these four fields, so whatever they hold stays set
     * across the call it makes.
     */
    @JvmField var mutableState: MutableState<*>? = null
    @JvmField var pagerState: PagerState? = null
    @JvmField var items: ImmutableList<*>? = null
    @JvmField var callback: Function1<*, *>? = null
    @JvmField var result: Any? = null
    @JvmField var touchSlop2: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Пометить продолжение как возобновлённое
        this.touchSlop2 = this.touchSlop2 or Int.MIN_VALUE
        return scrollToPage(0, null, null, null, null, this)
    }
}
