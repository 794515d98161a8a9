/*
 * Draws the dimmed layer inside an animated visibility: a full-size Box with a 70% black
 * background whose taps call the view model's cancel. It also feeds pointer input to a handler
 * built from two states and composes the given content as its children. Three values are
 * remembered across recompositions: the interaction source once, the cancel reference keyed on the
 * view model, and the pointer handler keyed on both states. The Box node is then created or reused
 * and updated before content runs.
 */
package valvovia

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import kotlin.reflect.KFunction
import ru.renritec.player.ui.shutter.common.viewmodel.ShutterViewModel

/**
 * The two states are only handed to the pointer handler, and content is composed inside the Box
 * with a changed mask of 0.
 */
class ShutterVisibilityContent(
    private val viewModel: ShutterViewModel,
    private val modifier: Modifier,
    private val firstState: State<*>,
    private val secondState: State<*>,
    private val content: (Composer, Int) -> Unit,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                1497936584,
                changed,
                -1,
                "ru.renritec.player.ui.shutter.common.composable.Shutter.<anonymous> (Shutter.kt:46)"
            )
        }
        // Created on first composition only and reused after, so the clickable keeps one
        // interaction source; with indication null, taps show no visual feedback.
        composer.startReplaceGroup(1769722283)
        val rememberedSource = composer.rememberedValue()
        val mutableInteractionSource =
            if (rememberedSource == Composer.Companion.Empty) {
                val mutableInteractionSource =
                    MutableInteractionSource()
                composer.updateRememberedValue(mutableInteractionSource)
                mutableInteractionSource
            } else {
                rememberedSource
            } as MutableInteractionSource
        composer.endReplaceGroup()
        composer.startReplaceGroup(1769724543)
        // A new viewModel instance yields a fresh cancel reference; otherwise the stored one is
        // reused.
        val viewModelChanged = composer.changed(
            viewModel
        )
        val rememberedClick = composer.rememberedValue()
        val onClick =
            if (viewModelChanged || rememberedClick == Composer.Companion.Empty) {
                val cancelReference = viewModel::cancel
                composer.updateRememberedValue(cancelReference)
                cancelReference
            } else {
                rememberedClick
            } as KFunction<*>
        composer.endReplaceGroup()
        // Any tap on the dimmed area calls viewModel.cancel.
        val clickableModifier = modifier.clickable(
            interactionSource = mutableInteractionSource,
            indication = null,
            onClick = onClick as Function0<Unit>
        )
        composer.startReplaceGroup(1769727315)
        val firstChanged = composer.changed(firstState)
        val secondChanged = composer.changed(secondState)
        val rememberedHandler = composer.rememberedValue()
        // The handler is rebuilt when either state object differs from the one seen in the last
        // composition.
        val pointerHandler =
            if (firstChanged or secondChanged || rememberedHandler == Composer.Companion.Empty) {
                val handler: PointerInputEventHandler =
                    ShutterPointerInputHandler(firstState, secondState, 1)
                composer.updateRememberedValue(handler)
                handler
            } else {
                rememberedHandler
            } as PointerInputEventHandler
        composer.endReplaceGroup()
        // Click and pointer handling sit on the caller's modifier before size and the dimming
        // background are added.
        val boxModifier = clickableModifier
            .pointerInput(Unit, pointerHandler)
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.7f))
        // Emits the Box layout node holding the content
        val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val compositeKeyHash = composer.compositeKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materializeModifier(boxModifier)
        val constructor = ComposeUiNode.Constructor
        // invalidApplier throws when the composer has no applier, before any node is touched.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // On first composition a new UI node is created; later runs reuse the existing one.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        // Updater writes each property to the node, applying a value when inserting or when it
        // differs from the last one.
        val updater = Updater<ComposeUiNode>(composer)
        updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        updater.set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        updater.set(materializedModifier, ComposeUiNode.SetModifier)
        // content runs between the node start and endNode, so whatever it emits becomes children
        // of this Box.
        content(composer, 0)
        composer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
