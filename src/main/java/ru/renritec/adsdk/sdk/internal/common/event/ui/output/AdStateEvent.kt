/*
 * An output event that wraps the current ad display state, which may be null.
 */
package ru.renritec.adsdk.sdk.internal.common.event.ui.output

import kotlin.jvm.JvmInline
import ru.renritec.adsdk.api.ui.model.PlayingAdInfo

/**
 * [state] - изменение состояния отображения рекламы.
 */
@JvmInline
internal value class AdStateEvent(
    val state: PlayingAdInfo?,
) : UiOutputEvent {
    companion object {
        /**
         * A preset event whose state is null.
         */
        val empty = AdStateEvent(null)
    }
}
