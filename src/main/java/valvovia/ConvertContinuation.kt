/*
 * Carries the resume state of a suspended ChannelToChannelItemConverter.convert() call, with
 * fields for a channel, its program and a previous channel beside the step label. invokeSuspend
 * writes only result and label before calling convert() again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package valvovia

import gpm.tnt_premier.objects.channels.Channel
import gpm.tnt_premier.objects.channels.ChannelProgram
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.features.tvchannels.presentationlayer.objects.ChannelToChannelItemConverter

class ConvertContinuation(
    val converter: ChannelToChannelItemConverter,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var label: Int = 0
    var channel: Channel? = null
    var program: ChannelProgram? = null
    var previousChannel: Channel? = null
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sign bit set, step kept: label 2 becomes Int.MIN_VALUE + 2.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters convert() with this continuation so it resumes where it suspended
        return (converter::convert as (Any?, Continuation<Any?>) -> Any?).invoke(null, this)
    }
}
