/*
 * Composes a single Box layout node that hosts the dialog content: a padded modifier is aligned to
 * the column's horizontal center, the node is created or reused, and its measure policy,
 * composition locals, key hash and modifier are written before the content lambda runs. When the
 * composer reports no work, the whole group is skipped. Trace events bracket the work only while
 * tracing is active.
 */
package valvovia

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material3.AlertDialogKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import kotlin.jvm.internal.Intrinsics

/** Emits a padded box, centered horizontally in the column, that hosts [content]. */
class AlertDialogContent3(
    val columnScope: ColumnScope,
    val content: (Composer?, Int) -> Unit
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        // The low two bits decide whether to run: flags 2 gives false and 0, letting the composer
        // skip, while flags 3 gives true and 1 and runs the body.
        if (composer.shouldExecute(flags and 3 != 2, flags and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -1128150638,
                    flags,
                    -1,
                    "androidx.compose.material3.AlertDialogContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AlertDialog.kt:318)"
                )
            }
            // Padding is applied before alignment, so the box is centered with its padding
            // included.
            val alignModifier = this.columnScope
                .align(PaddingKt.padding(Modifier.Companion, AlertDialogKt.f), Alignment.Companion.CenterHorizontally)
            val topStartAlignment = Alignment.Companion.TopStart
            // TopStart alignment with false for propagating minimum constraints to the content.
            val maybeCachedBoxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStartAlignment, false)
            val currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val modifierMaterialized = ComposedModifierKt.materializeModifier(composer, alignModifier)
            val dialogContentFactory = ComposeUiNode.Companion.Constructor
            // A null applier means no node can be attached, so invalidApplier is called before any
            // node work.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            // First composition creates the node and recomposition reuses the existing one;
            // startReusableNode must come before either.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(dialogContentFactory)
            } else {
                composer.useNode()
            }

            val updaterComposer = Updater.`constructor-impl`(composer)
            val setValueUpdater = ComposeNodeHelper.setMeasurePolicyAndLocals(
                ComposeUiNode.Companion,
                updaterComposer,
                maybeCachedBoxMeasurePolicy,
                updaterComposer,
                currentCompositionLocalMap
            )
            // The key hash is written only on insert or when the remembered value differs,
            // avoiding a redundant write on recomposition.
            if (updaterComposer.inserting || !Intrinsics.areEqual(updaterComposer.rememberedValue(), currentCompositeKeyHash)) {
                ComposeNodeHelper.applyCompositeKeyHash(
                    currentCompositeKeyHash,
                    updaterComposer,
                    currentCompositeKeyHash,
                    setValueUpdater
                )
            }

            val setModifierResult = ComposeLayoutHelper.setModifier(
                ComposeUiNode.Companion,
                updaterComposer,
                modifierMaterialized,
                0
            )
            // The trace end is emitted only when invokeContent returns true.
            if (ComposeContentHelper.invokeContent(this.content, composer, setModifierResult)) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // Skipping jumps past this group, leaving the previously emitted box and its content
            // unchanged.
            composer.skipToGroupEnd()
        }
    }
}
