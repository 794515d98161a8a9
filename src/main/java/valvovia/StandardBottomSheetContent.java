/*
 * Composes the body of a standard bottom sheet: one full-width Column, scaled down as the sheet
 * state changes, holding an optional drag handle with tooltip and then the caller's sheet content.
 * The layout node is created on first composition and reused afterwards, and its policy, locals,
 * key hash and modifier are written through the updater before children compose. When Compose
 * finds nothing changed, the whole body is skipped to the group end.
 */
package valvovia;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.SheetDefaultsKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.internal.Strings;
import androidx.compose.material3.internal.Strings_androidKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

// Sheet body of the standard bottom sheet: a column with the optional drag handle above the sheet content.
public final class StandardBottomSheetContent implements Function2 {
    /**
     * Drives the column's vertical scale-down and is handed to the drag handle's tooltip content.
     */
    public final SheetState sheetState;
    /**
     * Optional; null means no handle is drawn and only an empty replace group is recorded.
     */
    public final Function2 dragHandle;
    /**
     * Receives the column scope, so the content can use column modifiers such as weight.
     */
    public final Function3 sheetContent;
    /**
     * Passed only to the drag handle's tooltip content.
     */
    public final CoroutineScope scope;
    public final boolean expandable;

    public StandardBottomSheetContent(SheetState sheetState, Function2 dragHandle, Function3 sheetContent, CoroutineScope scope, boolean expandable) {
        this.sheetState = sheetState;
        this.dragHandle = dragHandle;
        this.sheetContent = sheetContent;
        this.scope = scope;
        this.expandable = expandable;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The first argument is true unless the low two bits of changed equal 2, e.g. changed 2
        // gives false and 3 gives true; the composer makes the final call, and a false answer
        // skips to the group end.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // Trace events are emitted only while a trace is in progress, so the label costs
                // nothing otherwise.
                ComposerKt.traceEventStart(1508311921, changed, -1,
                        "androidx.compose.material3.StandardBottomSheet.<anonymous> (BottomSheetScaffold.kt:323)");
            }
            Modifier modifier = BottomSheetScaffoldKt.verticalScaleDown(SizeKt.fillMaxWidth$default(Modifier.Companion,
                    0.0F, 1, null), sheetState);
            // Children stack from the top and align to the start edge.
            MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                    Alignment.Companion.getStart(), composer, 0);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion.getConstructor();
            // An absent applier is reported through invalidApplier before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // A new layout node is built from the constructor only while inserting; on
            // recomposition the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            Function2 setCompositeKeyHash = ComposeNodeUpdater.setPolicyAndLocals(companion, nodeComposer, policy, nodeComposer, currentCompositionLocalMap);
            // The key hash is written on insert or when the remembered hash differs, e.g. a node
            // now at a different key position gets the new hash, while an unchanged one skips the
            // write.
            if (nodeComposer.getInserting()
                    || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                ComposeNodeUpdater.setCompositeKeyHash(currentCompositeKeyHash, nodeComposer, currentCompositeKeyHash, setCompositeKeyHash);
            }
            Updater.set_impl_2(nodeComposer, materializedModifier, companion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            Function2 dragHandle = this.dragHandle;
            // Both branches open and close a replace group under distinct keys, so adding or
            // removing the handle swaps one group for another instead of shifting the slots that
            // follow.
            if (dragHandle != null) {
                composer.startReplaceGroup(-1044068159);
                Strings.Companion stringsCompanion = Strings.Companion;
                // The three accessibility strings come from material3 resources for the current
                // configuration and go to the tooltip content with the sheet state, scope and
                // expandable flag.
                String collapseDescription = Strings_androidKt.getString_2EP1pXo(Strings.constructor_impl(androidx.compose.material3.R.string.m3c_bottom_sheet_collapse_description),
                        composer, 0);
                String dismissDescription = Strings_androidKt.getString_2EP1pXo(Strings.constructor_impl(androidx.compose.material3.R.string.m3c_bottom_sheet_dismiss_description),
                        composer, 0);
                String expandDescription = Strings_androidKt.getString_2EP1pXo(Strings.constructor_impl(androidx.compose.material3.R.string.m3c_bottom_sheet_expand_description),
                        composer, 0);
                // rememberComposableLambda keeps one lambda instance across recompositions and
                // updates its body, so the tooltip content is not rebuilt on each pass.
                SheetDefaultsKt.DragHandleWithTooltip(columnScope,
                        (Function2) ComposableLambdaKt.rememberComposableLambda(-511691176, true,
                        new DragHandleTooltipContent(sheetState, scope, expandable, expandDescription, collapseDescription, dismissDescription, dragHandle), composer, 54), composer,
                        54);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1040260677);
                composer.endReplaceGroup();
            }
            Integer changedFlags = 6;
            sheetContent.invoke(columnScope, composer, changedFlags);
            // endNode must follow the children so they attach to this column's node.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the column composed earlier as it is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
