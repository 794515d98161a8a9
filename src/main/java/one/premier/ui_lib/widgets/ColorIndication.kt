/*
 * Turns press interactions into a color highlight by driving a ColorIndicationInstance. Each
 * composition remembers one instance for the current interaction source and highlight color. A
 * LaunchedEffect keyed on that instance collects the source's interactions through
 * IndicationPressCollector, which calls animatePress on a press and animateRelease on a release or
 * cancel.
 */
package one.premier.ui_lib.widgets

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.FlowCollector

class ColorIndication(
    private val highlightColor: Color
) : Indication {

    @Composable
    override fun rememberUpdatedInstance(interactionSource: InteractionSource): IndicationInstance {
        // The instance is rebuilt only when the source or the color changes, and a new instance
        // restarts the collecting effect below; otherwise recompositions reuse the same one.
        val indicationInstance = remember(interactionSource, highlightColor) {
            ColorIndicationInstance(highlightColor = highlightColor)
        }

        LaunchedEffect(indicationInstance) {
            interactionSource.interactions.collect(IndicationPressCollector(indicationInstance))
        }

        return indicationInstance
    }

    private class IndicationPressCollector(
        private val indicationInstance: ColorIndicationInstance
    ) : FlowCollector<Interaction> {
        override suspend fun emit(value: Interaction) {
            // Any interaction other than press, release or cancel matches no branch and is
            // ignored.
            when(value) {
                is PressInteraction.Press -> indicationInstance.animatePress()
                is PressInteraction.Release,
                is PressInteraction.Cancel -> indicationInstance.animateRelease()
            }
        }
    }
}
