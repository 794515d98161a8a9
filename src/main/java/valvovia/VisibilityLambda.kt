/*
 * Backs two kinds of composable lambda selected by classId, and the four constructor values are
 * read differently for each kind. The three-argument invoke casts its arguments and routes to the
 * Modifier-returning enter/exit overload or to the Unit-returning content overload. Both overloads
 * rely on positional composer state, so their group starts and ends and their rememberedValue
 * calls must keep their order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.AnimatedVisibilityScopeImpl
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

/**
 * Holds two composable lambdas: kind 0 is the per-state content of an animated content,
 * any other kind is the enter/exit modifier of an animated visibility scope.
 */
class VisibilityLambda(
    @JvmField val classId: Int,
    @JvmField val stateOrScope: Any?,
    @JvmField val targetOrEnter: Any?,
    @JvmField val transitionScopeOrExit: Any?,
    @JvmField val contentOrLabel: Any?
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (classId) {
            0 -> {
                // Kind 0 discards the overload's result and returns Unit, while the other kind
                // returns the built Modifier. p3 must be a Number or the cast fails.
                invoke(p1 as AnimatedVisibilityScope?, p2 as Composer, (p3 as Number).toInt())
                Unit
            }

            else -> invoke(p1 as Modifier, p2 as Composer, (p3 as Number).toInt())
        }
    }

    operator fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        // Paired with endReplaceGroup below; nothing between them returns early.
        composer.startReplaceGroup(1840112047)
        if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
            1840112047,
            changed,
            -1,
            "androidx.compose.animation.AnimatedVisibilityScope.animateEnterExit.<anonymous> (AnimatedVisibility.kt:654)"
        )
        // Appends the transition modifier after the caller's modifier. The transition comes from
        // stateOrScope, and the enter, exit and label values come from the other three fields.
        val contentTransition: Modifier = modifier.then(
            EnterExitTransitionKt.createModifier(
                (stateOrScope as AnimatedVisibilityScope).transition,
                targetOrEnter as EnterTransition,
                transitionScopeOrExit as ExitTransition,
                null,
                contentOrLabel as String, composer, 0, 4
            )
        )
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd()
        }
        composer.endReplaceGroup()
        return contentTransition
    }

    operator fun invoke(scope: AnimatedVisibilityScope?, composer: Composer, changed: Int) {
        var changedFlags = changed
        val stateList = stateOrScope as SnapshotStateList<*>
        @Suppress("UNCHECKED_CAST")
        val transitionScope = transitionScopeOrExit as AnimatedContentTransitionScopeImpl<Any?>
        // Trace: with changed 0 and an unchanged scope the flags become 2. With changed 16 and an
        // unchanged scope they become 18, the one masked value that passes false to shouldExecute.
        if (changedFlags and 6 == 0) {
            changedFlags = changedFlags or
                // Bit 8 selects changedInstance over changed for comparing the scope; the result
                // adds 4 when the scope differs and 2 otherwise.
                if (if (changedFlags and 8 == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2
        }
        if (composer.shouldExecute(changedFlags and 0x13 != 18, changedFlags and 1)) {
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                -143346359,
                changedFlags,
                -1,
                "androidx.compose.animation.AnimatedContent.<anonymous>.<anonymous>.<anonymous> (AnimatedContent.kt:854)"
            )
            val stateChanged = composer.changed(stateList)
            val stateForContent = targetOrEnter
            // Uses the non-short-circuit or, so all three changed checks always run and each keeps
            // its slot in the composer.
            val invalid = stateChanged or composer.changedInstance(stateForContent) or
                composer.changedInstance(transitionScope)
            var effect = composer.rememberedValue()
            // The dispose effect is rebuilt on first composition or when stateList, the target
            // state or the transition scope changed; otherwise the remembered effect is reused.
            if (invalid || effect === Composer.Empty) {
                effect = ContentDisposeEffect(stateList, stateForContent, transitionScope, 0)
                composer.updateRememberedValue(effect)
            }
            // Keyed on scope, so the effect is disposed and run again only when the scope instance
            // changes.
            EffectsKt.DisposableEffect(
                scope,
                effect as Function1<*, *>,
                composer,
                changedFlags and 0xe
            )
            // Records this state's target size. The scope must be an AnimatedVisibilityScopeImpl,
            // so a null scope fails here.
            transitionScope.targetSizeMap[stateForContent] =
                (scope as AnimatedVisibilityScopeImpl).targetSize
            var holder = composer.rememberedValue()
            // Remembered with no key, so later compositions keep the holder built from the first
            // scope even if a different scope arrives.
            if (holder === Composer.Empty) {
                holder = ScopeHolder(scope)
                composer.updateRememberedValue(holder)
            }
            val scopeHolder: ScopeHolder = holder as ScopeHolder
            @Suppress("UNCHECKED_CAST")
            (contentOrLabel as (Any?, Any?, Any?, Any?) -> Any?).invoke(scopeHolder, stateForContent, composer, 0)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // Taken when skipping is allowed: the group's earlier output is kept, and neither the
            // effect nor the size map is updated.
            composer.skipToGroupEnd()
        }
    }
}
