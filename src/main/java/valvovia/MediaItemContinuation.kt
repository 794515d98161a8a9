/*
 * Resumes a suspended BaseUmaContentProviderPlugin.getMediaItem call: invokeSuspend stores the
 * result, sets the top bit of touchSlop2 and calls getMediaItem again with a null first argument
 * and itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import one.premier.features.player.plugins.content.video.BaseUmaContentProviderPlugin

/**
 * Unlike the other continuations here, this one requires a non-null completion.
 */
class MediaItemContinuation(@JvmField val plugin: BaseUmaContentProviderPlugin, completion: Continuation<Any?>) : ContinuationImpl(completion) {
    @JvmField var spilledValue: Any? = null
    @JvmField var result: Any? = null
    @JvmField var touchSlop2: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Пометить продолжение как возобновлённое
        this.touchSlop2 = this.touchSlop2 or Int.MIN_VALUE
        return plugin.getMediaItem(null, this)
    }
}
