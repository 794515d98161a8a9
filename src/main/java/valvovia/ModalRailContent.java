/*
 * A composable content lambda that lays out one box-style node aligned top-start, with a
 * remembered semantics modifier, and fills it with content read from the held State. invoke
 * follows the Compose node protocol in a fixed order. It starts a reusable node, then creates or
 * reuses it. Next it applies the measure policy, locals, key hash and modifier, and only then runs
 * the content.
 */
package valvovia;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.WideNavigationRail_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ModalRailContent implements Function2 {
    /**
     * Passed to the rail's accessor on every execution, so each composition uses the State's
     * current content.
     */
    public final State contentState;

    public ModalRailContent(State state) {
        this.contentState = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int intValue = ((Number) p1).intValue();
        // The low two bits hold the changed flags. Value 2 means no parameter changed, so the
        // group may be skipped unless the composer must run anyway. Bit 0 is forwarded. For
        // example, intValue 2 passes false and allows a skip, while intValue 0 passes true.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-406777160, intValue, -1,
                        "androidx.compose.material3.ModalWideNavigationRailDialog.<anonymous>.<anonymous>.<anonymous> (WideNavigationRail.android.kt:148)");
            }
            Modifier.Companion companion = Modifier.Companion_2;
            Object semanticsBlock = composer.rememberedValue();
            // Empty means this slot is on its first composition, so the lambda is created once and
            // stored. Later passes reuse the same object, which keeps the semantics modifier
            // stable.
            if (semanticsBlock == Composer.Companion_2.getEmpty()) {
                semanticsBlock = new IndexedLambda(19);
                composer.updateRememberedValue(semanticsBlock);
            }
            Modifier modifier = SemanticsModifierKt.semantics$default(companion, false, (Function1) semanticsBlock, 1,
                    null);
            // Top-start alignment, and false means the children's minimum constraints are not
            // propagated.
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion_2.getTopStart(), false);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion_2;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            // No UI node can be created without an applier; invalidApplier reports this.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // When inserting, the node does not exist yet and is built from the constructor.
            // Otherwise the node already at this slot is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            Function2 setCompositeKeyHash = ComposeNodeHelpers.applyMeasurePolicyAndLocals(nodeCompanion, nodeComposer,
                    policy, nodeComposer, currentCompositionLocalMap);
            // The key hash is written only on insertion or when the remembered hash differs, which
            // avoids a redundant write on recomposition.
            if (nodeComposer.getInserting()
                    || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                ComposeNodeHelpers.applyCompositeKeyHash(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash,
                        setCompositeKeyHash);
            }
            Updater.set_impl_2(nodeComposer, materializedModifier, nodeCompanion.getSetModifier());
            // traceEventEnd runs only on a true result, pairing it with the start call above.
            if (ComposeContentHelpers.invokeContent(composer, 0,
                    WideNavigationRail_androidKt._access$ModalWideNavigationRailDialog$lambda$0(contentState))) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed and skipping is allowed, so the earlier output is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
