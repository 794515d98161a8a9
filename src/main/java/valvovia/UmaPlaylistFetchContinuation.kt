/*
 * Holds the suspend state of UmaPlaylistContentProviderPlugin.fetchContent. On resume,
 * invokeSuspend records the delivered value and flags label. It then calls fetchContent again with
 * null, false and itself, and returns whatever that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.features.player.plugins.content.video.UmaPlaylistContentProviderPlugin

class UmaPlaylistFetchContinuation(
    @JvmField val umaPlaylistContentProviderPlugin: UmaPlaylistContentProviderPlugin,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * A slot the callee can use to keep a response across a suspension; nothing here reads it.
     */
    @JvmField var umaVideoProviderResponseDto: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the callee that this is a resumption.
        label = label or Int.MIN_VALUE
        return (umaPlaylistContentProviderPlugin::fetchContent as (Any?, Any?, Continuation<Any?>) -> Any?)
            .invoke(null, false, this)
    }
}
