/*
 * Wraps one of two no-argument actions, picked by which constructor built the object and recorded
 * in type. With settings it reads the Long stored under key, falling back to defaultValue, and
 * passes it to callback. With the timebar view model it cancels any drag still held, then updates
 * the thumb info.
 */
package valvovia

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import com.russhwolf.settings.SharedPreferencesSettings
import kotlin.jvm.internal.Ref
import one.premier.features.player.controls.timebar.updateThumbInfo
import one.premier.features.player.model.RenritecTimebarViewModel

internal class CallbackAction2 : () -> Unit {
    val type: Int
    val defaultValue: Long
    /**
     * The same fields hold different objects per type: for type 1, callback is the drag-start
     * holder, settings the view model and key the interaction source.
     */
    val callback: Any?
    val settings: Any?
    val key: Any?

    constructor(
        defaultValue: Long,
        dragStart: Ref.ObjectRef<DragInteraction.Start?>,
        viewModel: RenritecTimebarViewModel,
        interactionSource: MutableInteractionSource
    ) {
        type = 1
        this.defaultValue = defaultValue
        callback = dragStart
        settings = viewModel
        key = interactionSource
    }

    constructor(
        callback: (Long) -> Unit,
        settings: SharedPreferencesSettings,
        key: String,
        defaultValue: Long
    ) {
        type = 0
        this.callback = callback
        this.settings = settings
        this.key = key
        this.defaultValue = defaultValue
    }

    override fun invoke() {
        when (type) {
            0 -> (callback as (Long) -> Unit)((settings as SharedPreferencesSettings).getLong(key as String, defaultValue))
            else -> {
                (callback as Ref.ObjectRef<DragInteraction.Start?>).element?.apply {
                    (this@CallbackAction2.key as MutableInteractionSource).tryEmit(DragInteraction.Cancel(this))
                }
                // Runs whether or not a drag was cancelled, always passing false and defaultValue.
                updateThumbInfo((settings as RenritecTimebarViewModel), false, defaultValue)
            }
        }
    }

}
