/*
 * Supplies composable modifier content through one Function3 of modifier, composer and change
 * flags, choosing among three behaviours by kind and reading the captured argA, argB, selected and
 * enabled. Kind 0 draws a disable-ads button for the player only when both flags are false, with a
 * remembered click lambda. Kind 1 builds a selectable modifier and any other kind a toggleable
 * one, each remembering an interaction source only when the current indication is not an
 * IndicationNodeFactory. Each path pairs its startReplaceGroup with an endReplaceGroup and each
 * trace start with a trace end, which the composer relies on to match groups across
 * recompositions.
 */
package valvovia

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import one.premier.features.player.disableAdvertButton
import one.premier.features.player.listeners.FullscreenPlayerUiEventsListener
import one.premier.features.player.ui.cuepoints.CuePointTokens

/**
 * argA and argB are cast per kind: for kind 0 they are the cue-point tokens and the player events
 * listener, otherwise an optional Role and the click or value-change callback.
 */
class ComposeModifierFactory(
    val kind: Int,
    val argA: Any?,
    val argB: Any?,
    val selected: Boolean,
    val enabled: Boolean,
) : Function3<Modifier, Composer, Int, Any> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(p0: Modifier, p1: Composer, p2: Int): Any {
        // Kind 0 returns Unit after emitting UI, while the other kinds return the built Modifier,
        // hence the Any return type.
        when (kind) {
            0 -> {
                val argAs = argA as CuePointTokens; val argBs = argB as FullscreenPlayerUiEventsListener
                var dirty = p2
                // Recompute the changed bits of the modifier and skip when nothing changed
                if ((dirty and 6) == 0) {
                    // Bit 4 marks the modifier as changed and bit 2 as unchanged; this runs only
                    // when the caller left both bits clear, so a verdict already given by the
                    // caller is kept.
                    dirty = dirty or if (p1.changed(p0)) 4 else 2
                }
                // The body is skipped only when bits 16 and 2 are set and bit 1 is clear: p2 of 16
                // with an unchanged modifier gives dirty 18, masked with 0x13 it stays 18, so the
                // composer may skip; a changed modifier gives dirty 20, masked to 16, and the body
                // runs.
                if (p1.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1531781515, dirty, -1, "one.premier.features.player.PlayerContent.<anonymous> (PlayerContent.kt:436)")
                    }
                    // The button appears only when the item is neither selected nor enabled;
                    // otherwise an empty group with a different key is opened, so switching
                    // between the cases replaces the button's content instead of reusing it.
                    if (!selected && !enabled) {
                        p1.startReplaceGroup(-724359699)
                        val taggedModifier = p0.testTag("PLAYER_DISABLE_AD_BUTTON_TAG")
                        val changed = p1.changed(argBs)
                        // The click lambda is rebuilt only when the listener changed or nothing is
                        // stored yet, so recompositions with the same listener hand the button the
                        // same lambda.
                        var onAddAdClick = p1.rememberedValue()
                        if (changed || onAddAdClick === Composer.Empty) {
                            onAddAdClick = { argBs.onDisableAdsClick() }
                            p1.updateRememberedValue(onAddAdClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        disableAdvertButton(taggedModifier, argAs, onAddAdClick as () -> Unit, p1, 0)
                    } else {
                        p1.startReplaceGroup(-743773449)
                    }
                    p1.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When skipped, the content emitted earlier is kept unchanged.
                    p1.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val argAs = argA as Role?; @Suppress("UNCHECKED_CAST") val argBs = argB as Function0<Unit>; val enabledCopy = enabled; val selectedCopy = selected
                p1.startReplaceGroup(-2124609672)
                if (isTraceInProgress()) {
                    traceEventStart(-2124609672, p2, -1, "androidx.compose.foundation.selection.selectable.<anonymous> (Selectable.kt:82)")
                }
                val indication = p1.consume(LocalIndication)
                val interactionSource: MutableInteractionSource?
                if (indication is IndicationNodeFactory) {
                    p1.startReplaceGroup(686451247)
                    p1.endReplaceGroup()
                    interactionSource = null
                } else {
                    p1.startReplaceGroup(686583865)
                    var remembered = p1.rememberedValue()
                    if (remembered === Composer.Empty) {
                        remembered = MutableInteractionSource()
                        p1.updateRememberedValue(remembered)
                    }
                    interactionSource = remembered as MutableInteractionSource
                    p1.endReplaceGroup()
                }
                // The chain starts from the Modifier companion, not from p0, so the returned
                // modifier does not include the incoming one.
                val result = Modifier.selectable(selected = selectedCopy, interactionSource = interactionSource, indication = indication, enabled = enabledCopy, role = argAs, onClick = argBs)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                p1.endReplaceGroup()
                return result
            }
            else -> {
                val argAs = argA as Role?; @Suppress("UNCHECKED_CAST") val argBs = argB as Function1<Boolean, Unit>; val enabledCopy = enabled; val selectedCopy = selected
                p1.startReplaceGroup(290332169)
                if (isTraceInProgress()) {
                    traceEventStart(290332169, p2, -1, "androidx.compose.foundation.selection.toggleable.<anonymous> (Toggleable.kt:86)")
                }
                val indication = p1.consume(LocalIndication)
                val interactionSource: MutableInteractionSource?
                if (indication is IndicationNodeFactory) {
                    p1.startReplaceGroup(-778338818)
                    p1.endReplaceGroup()
                    interactionSource = null
                } else {
                    p1.startReplaceGroup(-778206200)
                    var remembered = p1.rememberedValue()
                    if (remembered === Composer.Empty) {
                        remembered = MutableInteractionSource()
                        p1.updateRememberedValue(remembered)
                    }
                    interactionSource = remembered as MutableInteractionSource
                    p1.endReplaceGroup()
                }
                // selected serves as the toggle's current value, and the callback receives the new
                // Boolean on each toggle.
                val result = Modifier.toggleable(value = selectedCopy, interactionSource = interactionSource, indication = indication, enabled = enabledCopy, role = argAs, onValueChange = argBs)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                p1.endReplaceGroup()
                return result
            }
        }
    }
}
