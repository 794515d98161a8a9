/*
 * Composable body for the icon area of one navigation bar item. It animates the icon color from
 * the item colors according to selected and enabled, then emits a single layout node aligned
 * top-start. It clears that node's semantics when icon is non-null and either alwaysShowLabel or
 * selected is true. Inside the node it renders the label function, with the animated color
 * provided as LocalContentColor.
 */
package valvovia;

import androidx.compose.animation.SingleValueAnimationKt;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.NavigationBarItemColors;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The Compose runtime calls it as a composable lambda, with the Composer and an int of change
 * flags.
 */
public final class NavBarItemContent implements Function2 {
    public final NavigationBarItemColors colors;
    public final boolean selected;
    public final boolean enabled;
    public final FiniteAnimationSpec animationSpec;
    /**
     * Only tested for null, as part of the semantics decision; this function does not draw it.
     */
    public final Function2 icon;
    public final boolean alwaysShowLabel;
    /**
     * The composable actually rendered inside the node, under the animated content color.
     */
    public final Function2 label;

    public NavBarItemContent(NavigationBarItemColors navigationBarItemColors, boolean z, boolean z2,
            FiniteAnimationSpec finiteAnimationSpec, Function2 function2, boolean z3, Function2 function22) {
        this.colors = navigationBarItemColors;
        this.selected = z;
        this.enabled = z2;
        this.animationSpec = finiteAnimationSpec;
        this.icon = function2;
        this.alwaysShowLabel = z3;
        this.label = function22;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Change flags from the caller. Only the low two bits feed the skip decision below.
        int changed = ((Number) obj2).intValue();
        // Example: changed = 2 makes the first argument false, so the composer may skip to the
        // group end when nothing forces recomposition. Values such as 0 or 3 pass true and run the
        // body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Tracing runs only while a trace is active. The key and label identify this group in
            // the trace.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-876637252, changed, -1,
                        "androidx.compose.material3.NavigationBarItem.<anonymous> (NavigationBar.kt:212)");
            }
            NavigationBarItemColors colors = this.colors;
            boolean enabled = this.enabled;
            boolean selected = this.selected;
            // Each change of selected or enabled gives a new target color, which animates with
            // animationSpec instead of jumping.
            State<Color> animatedIconColor = SingleValueAnimationKt.animateColorAsState_euL9pac(
                    colors.iconColor_WaAFU9c$material3(selected, enabled), this.animationSpec, null, null, composer, 0, 12);
            Modifier modifier;
            // Clears semantics only when icon is non-null and the item either always shows its
            // label or is selected. Otherwise the node keeps the semantics of its content.
            if (this.icon != null && (this.alwaysShowLabel || selected)) {
                // Each branch has its own replace-group key, which keeps the slot table aligned
                // when the condition flips between recompositions.
                composer.startReplaceGroup(-634794445);
                Modifier.Companion companion = Modifier.Companion_2;
                // The clearing lambda is created on the first pass, when the slot is empty, and
                // remembered. Later recompositions reuse that instance.
                Object rememberedValue = composer.rememberedValue();
                if (rememberedValue == Composer.Companion_2.getEmpty()) {
                    rememberedValue = new ClearSemanticsLambda(21);
                    composer.updateRememberedValue(rememberedValue);
                }
                modifier = SemanticsModifierKt.clearAndSetSemantics(companion, (Function1) rememberedValue);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-634793532);
                composer.endReplaceGroup();
                modifier = Modifier.Companion_2;
            }
            // Places content at top-start. The false argument means minimum constraints are not
            // passed down to the child.
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion_2.getTopStart(), false);
            int hash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion_2;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            // Emitting a node needs an applier; invalidApplier throws when there is none.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // The first composition creates the node from the constructor. Later recompositions
            // reuse the existing node.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = Updater.constructor_impl(composer);
            Function2 setCompositeKeyHash = ComposeNodeHelper.applyPolicyAndLocals(nodeCompanion, nodeComposer,
                    measurePolicy, nodeComposer, currentCompositionLocalMap);
            // The composite key hash is written only when inserting or when the remembered hash
            // differs, which avoids repeated updates.
            if (nodeComposer.getInserting()
                    || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(hash))) {
                ComposeNodeHelper.applyCompositeKeyHash(hash, nodeComposer, hash, setCompositeKeyHash);
            }
            Updater.set_impl_2(nodeComposer, materializeModifier, nodeCompanion.getSetModifier());
            // The animation's current color becomes the default content color that label's content
            // reads.
            ProvidedValue<Color> contentColor = ContentColorKt.getLocalContentColor()
                    .provides(Color.box_impl(animatedIconColor.getValue().unbox_impl()));
            int stable = ProvidedValue.$stable;
            CompositionLocalKt.CompositionLocalProvider(contentColor, this.label, composer, stable);
            // Closes the node opened by startReusableNode. The two calls must pair.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reached when the composer chose to skip, leaving the previously composed content in
            // place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
