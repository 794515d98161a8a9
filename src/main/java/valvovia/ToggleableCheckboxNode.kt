/*
 * A clickable node that also exposes checkbox semantics: its toggle state for accessibility, a
 * toggle content type and fill data for autofill, and a fill action. toggleableState is lateinit
 * and must be assigned before semantics are collected.
 */
package valvovia

import androidx.compose.foundation.ClickableNode
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.autofill.ContentDataType
import androidx.compose.ui.autofill.FillableData
import androidx.compose.ui.autofill.createFromBoolean
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDataType
import androidx.compose.ui.semantics.fillableData
import androidx.compose.ui.semantics.onFillData
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState

class ToggleableCheckboxNode(
    interactionSource: MutableInteractionSource?,
    indication: IndicationNodeFactory?,
    useLocalIndication: Boolean,
    enabled: Boolean,
    onClickLabel: String?,
    role: Role?,
    onClick: () -> Unit
) : ClickableNode(interactionSource, indication, useLocalIndication, enabled, onClickLabel, role, onClick) {
    /**
     * It is read twice in applyAdditionalSemantics, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toggleableState: ToggleableState

    override fun SemanticsPropertyReceiver.applyAdditionalSemantics() {
        this.toggleableState = this@ToggleableCheckboxNode.toggleableState
        // Marks the value as an on/off toggle for autofill.
        this.contentDataType = ContentDataType.Toggle
        // The boolean passed is true only for On. When createFromBoolean returns null, fillableData
        // is left unset.
        FillableData.createFromBoolean(
            this@ToggleableCheckboxNode.toggleableState == ToggleableState.On
        )?.let { this.fillableData = it }
        // The fill action is registered after the state and fill data above, on the same semantics
        // receiver.
        this.onFillData(action = SemanticsReceiverAction(this, 2))
    }
}
