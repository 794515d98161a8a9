/*
 * Replays one of three Compose calls that each take a modifier, text, an int value and a click
 * callback, passing a fresh Composer and normalised change flags. The variant picks the target: 0
 * the ad SDK IconButton, 1 HeadlinePrimaryLinkView, and any other value
 * HeadlinePrimaryLinkLargeView.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.renritec.adsdk.ui.mobile.internal.uikit.IconButtonKt;
import ru.evtatia.sdk.guiCompose.views.headlines.HeadlinesDefaultKt;
import ru.evtatia.sdk.guiCompose.views.headlines.HeadlinesLargeKt;

public final class HeadlineLinkComposable implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final String text;
    public final int value;
    public final Function0 onClick;
    /**
     * Change mask; invoke ORs 1 into it before updateChangedFlags, e.g. 2 goes in as 3.
     */
    public final int changed;
    /**
     * Trailing int passed unchanged as the last argument of each call.
     */
    public final int defaults;

    /**
     * Always builds variant 0; note the argument order, with the three ints first.
     */
    public HeadlineLinkComposable(int value, int changed, int defaults, Modifier modifier, String text, Function0 onClick) {
        this.variant = 0;
        this.modifier = modifier;
        this.text = text;
        this.value = value;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The caller picks the variant; 1 gives the default headline and any other non-zero value the
     * large one.
     */
    public HeadlineLinkComposable(String text, Modifier modifier, int value, Function0 onClick, int changed, int defaults, int variant) {
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
        this.value = value;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // IconButton takes the modifier before the text, unlike the two headline calls.
                IconButtonKt.IconButton(this.modifier, this.text, this.value, this.onClick, composer, flags, this.defaults);
                return Unit.INSTANCE;
            case 1:
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HeadlinesDefaultKt.HeadlinePrimaryLinkView(this.text, this.modifier, this.value, this.onClick, composer, flags, this.defaults);
                return Unit.INSTANCE;
            default:
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HeadlinesLargeKt.HeadlinePrimaryLinkLargeView(this.text, this.modifier, this.value, this.onClick, composer, flags, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
