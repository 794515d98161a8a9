/*
 * Restart callback for the Tab composable. It captures every argument of one Tab call plus the
 * changed and default masks. invoke, given a Composer and an unused Integer, calls Tab again with
 * those values. The text is held as a CharSequence and cast back to AnnotatedString or String
 * depending on classId, so the id must match the text's actual type.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import one.premier.ui_mobile.molecules.tab.TabKt;
import one.premier.ui_mobile.molecules.tab.TabProperties;

public final class TabLambda implements Function2 {
    // 0 restarts the AnnotatedString overload of Tab, anything else the String one.
    public final int classId;
    public final Modifier modifier;
    public final CharSequence text;
    public final TabProperties.Type type;
    public final TabProperties.State state;
    public final TabProperties.Size size;
    public final ImageVector icon;
    public final boolean enabled;
    public final int count;
    public final Function0 onClick;
    /**
     * Caller's changed mask; invoke sets bit 0 and runs it through updateChangedFlags before
     * passing it on.
     */
    public final int changed;
    /**
     * Default-argument mask, forwarded unchanged.
     */
    public final int defaults;

    /**
     * The last three ints are, in order, the changed mask, the default mask and classId.
     */
    public TabLambda(Modifier modifier, CharSequence text, TabProperties.Type type, TabProperties.State state, TabProperties.Size size, ImageVector imageVector, boolean z, int i, Function0 function0, int i2, int i3, int i4) {
        this.classId = i4;
        this.modifier = modifier;
        this.text = text;
        this.type = type;
        this.state = state;
        this.size = size;
        this.icon = imageVector;
        this.enabled = z;
        this.count = i;
        this.onClick = function0;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Example: a TabLambda with classId 0 and a String text fails this cast with
                // ClassCastException.
                TabKt.Tab(this.modifier, (AnnotatedString) this.text, this.type, this.state, this.size, this.icon, this.enabled, this.count, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                TabKt.Tab(this.modifier, (String) this.text, this.type, this.state, this.size, this.icon, this.enabled, this.count, this.onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
