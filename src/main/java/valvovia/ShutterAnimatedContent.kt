// The inlined Box node relies on Compose helpers that are not public.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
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
import ru.renritec.player.ui.shutter.common.viewmodel.ShutterViewModel

/**
 * Builds the dimmed, full-size shutter Box inside an animated visibility scope, routing clicks and
 * pointer input to the view model and the two states, and then emits content as the Box's
 * children. Each remembered value lives in its own replace group, and node emission must run from
 * startReusableNode through endNode in order.
 */
class ShutterAnimatedContent(
    val viewModel: ShutterViewModel,
    val modifier: Modifier,
    val firstState: State<*>,
    val secondState: State<*>,
    val content: Function3<BoxScopeInstance, Composer?, Int, Unit>,
) : Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {

    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer?,
        changed: Int
    ) {
        if (isTraceInProgress()) {
            traceEventStart(
                161169832,
                changed,
                -1,
                "ru.renritec.player.ui.shutter.renritec.RenritecShutter.<anonymous> (RenritecShutter.kt:48)"
            )
        }
        // A null composer throws NullPointerException here.
        val composer = composer!!

        // The interaction source is created only when the slot holds Composer.Empty and is reused
        // on every later recomposition.
        val interactionSource = composer.run {
            startReplaceGroup(-1566990897)
            val interactionSource = rememberedValue()
            if (interactionSource === Composer.Empty) {
                MutableInteractionSource().also {
                    updateRememberedValue(it)
                }
            } else {
                interactionSource
            }.let {
                endReplaceGroup()
                it as MutableInteractionSource
            }
        }

        // The click callback is rebuilt only when viewModel changes, so an unchanged view model
        // keeps a stable callback instance.
        val clicked = composer.run {
            startReplaceGroup(-1566988637)
            val viewModelChanged = composer.changed(viewModel)
            val onClickListener = rememberedValue()
            if (viewModelChanged || onClickListener === Composer.Empty) {
                BoundFunctionReference(viewModel, 29).also {
                    updateRememberedValue(it)
                }
            } else {
                onClickListener
            }.let {
                endReplaceGroup()
                it as () -> Unit
            }
        }

        val tapHandler = composer.run {
            startReplaceGroup(-1566985865)
            // Non-short-circuit or makes the composer check and record both states even when the
            // first one changed.
            val statesChanged = composer.changed(firstState) or composer.changed(secondState)
            val rememberedHandler = rememberedValue()
            if (statesChanged || rememberedHandler === Composer.Empty) {
                ShutterTapHandler(firstState, secondState, 0).also {
                    updateRememberedValue(it)
                }
            } else {
                rememberedHandler
            }.let {
                endReplaceGroup()
                it as PointerInputEventHandler
            }
        }

        // Clickable passes no indication, so clicks draw no ripple, and the black background at
        // alpha 0.5 dims whatever lies beneath across the full size.
        val modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = clicked,
            )
            .pointerInput(Unit, tapHandler)
            .fillMaxSize()
            .background(
                color = Color.Black.copy(alpha = 0.5f),
            )

        // TopStart with propagateMinConstraints false gives the plain Box measure policy, which
        // may be a cached instance.
        val policy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val keyHash = composer.compositeKeyHash
        val localMap = composer.currentCompositionLocalMap
        val nodeModifier = composer.materializeModifier(modifier)
        val constructor = ComposeUiNode.Constructor
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val keyHashSetter = ComposeNodeUpdaters.applyPolicyAndLocals(ComposeUiNode.Companion, composer, policy, composer, localMap)
        // The key hash is written on insertion, or when the remembered value differs from the
        // current hash.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposeNodeUpdaters.updateKeyHash(keyHash, composer, keyHash, keyHashSetter)
        }
        // Updater.set writes the modifier only when it differs from the value last set on this
        // node.
        Updater<ComposeUiNode>(composer).set(nodeModifier, ComposeUiNode.SetModifier)
        // Content runs between node start and endNode, so whatever it emits becomes children of
        // this Box.
        content.invoke(BoxScopeInstance, composer, 6)
        composer.endNode()

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
