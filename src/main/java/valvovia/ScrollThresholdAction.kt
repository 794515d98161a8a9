/*
 * A single callback class whose kind picks the behavior. Kinds 0 and 1 behave the same: they send
 * a ScrollEvent when a new scroll percent is above the last value in state and at or below factor,
 * and return whether an event was sent. Kind 2 stores a Size scaled by factor whenever it differs.
 * Every other kind reads LayoutCoordinates, divides a size or half a width by factor, and passes
 * the result with state to a view-specific setter. The two constructors differ only in the order
 * of their parameters.
 */
package valvovia

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import gpm.tnt_premier.feature.analytics.events.content.ScrollEvent
import one.premier.scrollanalytic.ScrollAnalyticPercent
import ru.evtatia.sdk.auth.ui.compose.`ItemImageRoundIconServicesViewKt$a`
import ru.evtatia.sdk.guiCompose.views.dialogs.PopupDialogKt
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemDataViewKt
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemDetailProgressViewKt
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemDetailSecondaryViewKt

/**
 * Sends scroll analytics once a threshold is passed (kinds 0 and 1) or stores layout sizes
 * scaled by [factor] (other kinds).
 */
class ScrollThresholdAction :
    (Any?) -> Any? {

    @JvmField
    val kind: Int

    @JvmField
    val factor: Float

    @JvmField
    val state: MutableState<Any?>

    constructor(factor: Float, state: MutableState<Any?>, kind: Int) {
        this.kind = kind
        this.factor = factor
        this.state = state
    }

    constructor(state: MutableState<Any?>, factor: Float, kind: Int) {
        this.kind = kind
        this.state = state
        this.factor = factor
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val percent = value as ScrollAnalyticPercent
                val percentValue = percent.floatPercentValue
                // state must hold a Number here; this branch only reads it and never writes a new
                // last value. Example: last 0.25, percent 0.5, factor 0.75 sends the event and
                // returns true, while a percent of 0.9 returns false.
                val lastValue = (state.value as Number).toFloat()
                var sent = false
                if (percentValue > lastValue && percent.floatPercentValue <= factor) {
                    ScrollEvent(percent.analyticEventLabel).send()
                    sent = true
                }
                return sent
            }
            1 -> {
                val percent = value as ScrollAnalyticPercent
                val percentValue = percent.floatPercentValue
                val lastValue = (state.value as Number).toFloat()
                var sent = false
                if (percentValue > lastValue && percent.floatPercentValue <= factor) {
                    ScrollEvent(percent.analyticEventLabel).send()
                    sent = true
                }
                return sent
            }
            2 -> {
                val size = value as Size
                val width = size.width * factor
                val height = size.height * factor
                // The write is skipped when both scaled dimensions already match. Example:
                // Size(100, 40) with factor 0.5 stores Size(50, 20).
                if ((state.value as Size).width != width || (state.value as Size).height != height) {
                    state.value = Size(width, height)
                }
                return Unit
            }
            3 -> {
                val coordinates = value as LayoutCoordinates
                // Unlike the other layout branches, this one returns the result of the call rather
                // than Unit.
                return `ItemImageRoundIconServicesViewKt$a`.a(factor, state, coordinates)
            }
            4 -> {
                val coordinates = value as LayoutCoordinates
                // The Int pixel height divided by the Float factor gives a Float; for example, 300
                // with factor 2 gives 150.
                val height = coordinates.size.height / factor
                PopupDialogKt.`_access$PopupDialog$lambda$8`(state, height)
                return Unit
            }
            5 -> {
                val coordinates = value as LayoutCoordinates
                val height = coordinates.size.height / factor
                PopupDialogKt.`_access$PopupDialog$lambda$11`(state, height)
                return Unit
            }
            6 -> {
                val coordinates = value as LayoutCoordinates
                // Half the width, divided by factor; for example, width 200 with factor 2 gives
                // 50.
                val halfWidth = coordinates.size.width * 0.5f / factor
                ItemDataViewKt.`_access$ItemTextView_gF0flNs$lambda$7`(state, halfWidth)
                return Unit
            }
            7 -> {
                val coordinates = value as LayoutCoordinates
                val halfWidth = coordinates.size.width * 0.5f / factor
                ItemDetailProgressViewKt.`_access$ItemProgressView$lambda$10`(state, halfWidth)
                return Unit
            }
            8 -> {
                val coordinates = value as LayoutCoordinates
                val width = coordinates.size.width / factor
                ItemDetailProgressViewKt.`_access$ItemProgressView$lambda$7`(state, width)
                return Unit
            }
            else -> {
                // Covers every kind above 8 and any negative kind.
                val coordinates = value as LayoutCoordinates
                val halfWidth = coordinates.size.width * 0.5f / factor
                ItemDetailSecondaryViewKt.`_access$ItemDetailSecondaryView$lambda$4`(state, halfWidth)
                return Unit
            }
        }
    }
}
