/*
 * Produces the click-handling Modifier inside composition: invoke receives a Modifier, a Composer
 * and change flags, and returns ClickableKt.combinedClickable built from the stored labels, role,
 * enabled flag and the click, long-click and double-click callbacks. It reads the current
 * LocalIndication and supplies its own remembered MutableInteractionSource only when that
 * indication is not an IndicationNodeFactory; otherwise it passes null.
 */
package valvovia;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.Indication;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class CombinedClickableModifier implements Function3 {
    public final boolean enabled;
    public final Function0 onClick;
    public final String onClickLabel;
    public final Function0 onDoubleClick;
    public final String onLongClickLabel;
    public final Function0 onLongClick;
    public final Role role;
    public final boolean supportLongPress;

    /**
     * Parameter order differs from field order: the three callbacks arrive as click, long-click,
     * then double-click, and the long-click label is the seventh argument.
     */
    public CombinedClickableModifier(boolean z, String str, Role role, Function0 function0, Function0 function02, Function0 function03, String str2, boolean z2) {
        this.enabled = z;
        this.onClickLabel = str;
        this.role = role;
        this.onLongClickLabel = str2;
        this.onClick = function0;
        this.onLongClick = function02;
        this.supportLongPress = z2;
        this.onDoubleClick = function03;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // Each startReplaceGroup here is matched by an endReplaceGroup on the same path, so the
        // group structure stays balanced whichever branch runs; the distinct keys keep the two
        // branches apart.
        composer.startReplaceGroup(-1534186401);
        // Trace start and trace end sit behind the same isTraceInProgress check, so the pair is
        // skipped when tracing is off.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1534186401, intValue, -1, "androidx.compose.foundation.combinedClickable.<anonymous> (Clickable.kt:350)");
        }
        Indication indication = (Indication) composer.consume(IndicationKt.getLocalIndication());
        boolean z = indication instanceof IndicationNodeFactory;
        MutableInteractionSource mutableInteractionSource = null;
        if (z) {
            composer.startReplaceGroup(2095040488);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(2095173106);
            // The interaction source is remembered: it is created on the first composition, when
            // the slot still holds the empty marker, and the same instance is reused on later
            // recompositions.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion_2.getEmpty()) {
                rememberedValue = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(rememberedValue);
            }
            mutableInteractionSource = (MutableInteractionSource) rememberedValue;
            composer.endReplaceGroup();
        }
        Modifier clickableModifier = ClickableKt.combinedClickable_auXiCPI(Modifier.Companion_2, mutableInteractionSource, indication, this.enabled, this.onClickLabel, this.role, this.onLongClickLabel, this.onClick, this.onLongClick, this.supportLongPress, this.onDoubleClick);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return clickableModifier;
    }
}
