/*
 * An output event sent before an ad starts, wrapping a nullable Ms value.
 */
package ru.renritec.adsdk.sdk.internal.common.event.ui.output

import kotlin.jvm.JvmInline
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.time.Ms

/**
 * Предстартинг
 */
@JvmInline
internal value class AdWillStartEvent(val ms: Ms?) : UiOutputEvent {
    companion object {
        /**
         * A preset event whose ms is null.
         */
        val empty = AdWillStartEvent(null)
    }
}
