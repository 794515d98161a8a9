/*
 * Builds the composable body of a tab row, which either skips or emits one layout node measured
 * over three contents. The third content is wrapped in a remembered composable lambda together
 * with a remembered scope, and that same scope is given to the measure policy. The scope, the
 * multi-content policy and its single-content adapter come from three rememberedValue slots that
 * are read by position, so their order must stay the same on every composition.
 */
package valvovia

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MotionSchemeKt
import androidx.compose.material3.`TabRowKt$TabRowImpl$1$scope$1$1`
import androidx.compose.material3.tokens.MotionSchemeKeyTokens
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.layout.MultiContentMeasurePolicyKt
import androidx.compose.ui.node.ComposeUiNode
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

fun TabRowContent(
    firstContent: Function2<Composer, Int, Unit>,
    secondContent: Function2<Composer, Int, Unit>,
    thirdContent: Function3<Any?, Any?, Any?>,
): Function2<Composer, Int, Unit> {
    return { comp: Composer, phase: Int ->
        if (comp.shouldExecute((phase and 0b11) != 0b10, phase and 1)) {
            // Tracing starts only while a trace is running, and it is closed by the traceEventEnd
            // below.
            if (isTraceInProgress()) {
                traceEventStart(
                    830280655,
                    phase,
                    -1,
                    "androidx.compose.material3.TabRowImpl.<anonymous> (TabRow.kt:405)"
                )
            }
            val spec: FiniteAnimationSpec<Any?> =
                MotionSchemeKt.value(MotionSchemeKeyTokens.DefaultSpatial, comp, 0b110)
            // Created only on the first composition; later passes reuse it, so the motion spec
            // captured then stays in the scope.
            val scope = when (val next = comp.rememberedValue()) {
                Composer.Empty -> {
                    val item = `TabRowKt$TabRowImpl$1$scope$1$1`(spec)
                    comp.updateRememberedValue(item)
                    item
                }

                else -> next
            } as `TabRowKt$TabRowImpl$1$scope$1$1`
            val child = Modifier.fillMaxWidth()
            // The third slot gets a remembered composable lambda built from thirdContent and the
            // shared scope.
            val lambda: ComposableLambda = ComposableLambdaKt.rememberComposableLambda(
                -1333331860,
                true,
                ComposableBlockLambda(
                    12,
                    thirdContent,
                    scope
                ),
                comp,
                54
            )
            // List order sets each content's index for the measure policy: first, second, then the
            // wrapped third.
            val contents = listOf(firstContent, secondContent, lambda)
            val policy = when (val next = comp.rememberedValue()) {
                Composer.Empty -> {
                    // Created once with the same scope object that the third content's lambda
                    // receives.
                    val item = TabRowMeasurePolicy(scope)
                    comp.updateRememberedValue(item)
                    item
                }

                else -> next
            } as MultiContentMeasurePolicy
            val map = LayoutKt.combineAsVirtualLayouts(contents)
            val item = when (val next = comp.rememberedValue()) {
                Composer.Empty -> {
                    // Adapts the multi-content policy to a plain MeasurePolicy; it is remembered,
                    // so it stays bound to the first policy.
                    val created = MultiContentMeasurePolicyKt.createMeasurePolicy(policy)
                    comp.updateRememberedValue(created)
                    created
                }

                else -> next
            } as MeasurePolicy
            val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(comp, 0)
            val currentCompositionLocalMap: CompositionLocalMap = comp.currentCompositionLocalMap
            val modifier = ComposedModifierKt.materializeModifier(comp, child)
            val nodeCompanion = ComposeUiNode.Companion
            val constructor = nodeCompanion.Constructor
            // invalidApplier fails when no applier is attached, so the node operations below never
            // run without one.
            if (comp.applier == null) {
                ComposablesKt.invalidApplier()
            }
            // A new node is created only while inserting; otherwise the existing node is reused.
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(constructor)
            } else {
                comp.useNode()
            }
            val nodeComposer = Updater.constructor_impl(comp)
            // Sets the measure policy and composition locals on the node; the returned value is
            // then passed on when the key hash is updated.
            val setCompositeKeyHash = ComposeNodeHelper.setPolicyAndLocals(
                nodeCompanion,
                nodeComposer,
                item,
                nodeComposer,
                currentCompositionLocalMap
            )
            // The key hash is written only on insert or when it differs from the remembered one,
            // which avoids repeated writes.
            if (nodeComposer.inserting || nodeComposer.rememberedValue() != compositeKeyHash) {
                ComposeNodeHelper.updateCompositeKeyHash(
                    compositeKeyHash,
                    nodeComposer,
                    compositeKeyHash,
                    setCompositeKeyHash
                )
            }
            if (AlignmentUtils.emitContent(
                    map,
                    comp,
                    NodeModifierHelper.setModifier(nodeCompanion, nodeComposer, modifier, 0)
                )
            ) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves the previously emitted node and its contents unchanged.
            comp.skipToGroupEnd()
        }
        Unit
    }
}
