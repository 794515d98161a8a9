/*
 * Holds every argument of one app-bar composable call so the call can be replayed when its
 * composition scope restarts. Each field is final and set once in the constructor, so every replay
 * uses the arguments captured at construction. invoke takes the Composer and an int, recomputes
 * two changed-flag words from the stored ones, and forwards all stored fields in constructor order
 * to AppBarKt.c, with the composer and the two flag words last.
 */
package valvovia;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AppBarLambda implements Function2 {
    public final Modifier modifier;
    public final FloatProducer scrollFraction;
    public final long containerColor;
    public final long scrolledContainerColor;
    public final long navigationIconColor;
    public final long titleColor;
    public final Function2 title;
    public final TextStyle titleStyle;
    public final Function2 subtitle;
    public final TextStyle subtitleStyle;
    public final Function0 bottomPaddingProvider;
    public final Arrangement.Vertical verticalArrangement;
    public final Alignment.Horizontal horizontalAlignment;
    public final int bottomPadding;
    public final boolean hideSemantics;
    public final Function2 navigationIcon;
    public final Function2 actions;
    public final float height;
    /**
     * First changed-flags word. invoke sets its lowest bit before passing it through
     * updateChangedFlags, while extraChangedFlags goes through updateChangedFlags as stored.
     */
    public final int changedFlags;
    public final int extraChangedFlags;

    public AppBarLambda(Modifier modifier, FloatProducer floatProducer, long j, long j2, long j3, long j4, Function2 function2, TextStyle textStyle, Function2 function22, TextStyle textStyle2, Function0 function0, Arrangement.Vertical vertical, Alignment.Horizontal horizontal, int i, boolean z, Function2 function23, Function2 function24, float f, int i2, int i3) {
        this.modifier = modifier;
        this.scrollFraction = floatProducer;
        this.containerColor = j;
        this.scrolledContainerColor = j2;
        this.navigationIconColor = j3;
        this.titleColor = j4;
        this.title = function2;
        this.titleStyle = textStyle;
        this.subtitle = function22;
        this.subtitleStyle = textStyle2;
        this.bottomPaddingProvider = function0;
        this.verticalArrangement = vertical;
        this.horizontalAlignment = horizontal;
        this.bottomPadding = i;
        this.hideSemantics = z;
        this.navigationIcon = function23;
        this.actions = function24;
        this.height = f;
        this.changedFlags = i2;
        this.extraChangedFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing in 1 forces the lowest bit on in the first word only, so for example a stored 0
        // enters updateChangedFlags as 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.extraChangedFlags);
        float appBarDefault = AppBarKt.a;
        // Argument order must match the callee's parameter list exactly. Four colour longs and
        // four Function2 slots share types, so swapping two of them would still compile but would
        // pass the wrong value.
        AppBarKt.c(this.modifier, this.scrollFraction, this.containerColor, this.scrolledContainerColor, this.navigationIconColor, this.titleColor, this.title, this.titleStyle, this.subtitle, this.subtitleStyle, this.bottomPaddingProvider, this.verticalArrangement, this.horizontalAlignment, this.bottomPadding, this.hideSemantics, this.navigationIcon, this.actions, this.height, composer, updateChangedFlags, updateChangedFlags2);
        // Function2 must return an object, so the call's result is reported as Unit.
        return Unit.INSTANCE;
    }
}
