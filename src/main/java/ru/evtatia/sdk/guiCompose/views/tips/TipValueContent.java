/*
 * Restart lambda for the value tips, which take a text and a caption. The variant picks the fade
 * or the primary view, and both receive the same captured arguments, with only the first flag word
 * adjusted.
 */
package ru.evtatia.sdk.guiCompose.views.tips;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;

public final class TipValueContent implements Function2<Composer, Integer, Unit> {
    // Selects which value tip composable is restarted.
    public final int variant;
    final public String text;
    final public Modifier modifier;
    /**
     * Text and caption are both Strings, so only their constructor position keeps them apart.
     */
    final public String caption;
    final public boolean isEnabled;
    final public boolean isSelected;
    final public IconShapeType shape;
    final public Function0<Unit> onClick;
    final public int changedFlags;
    final public int extraFlags;

    /**
     * The variant is the last parameter, after extraFlags.
     */
    public TipValueContent(String text, Modifier modifier, String caption, boolean isEnabled, boolean isSelected, IconShapeType shape, Function0<Unit> onClick, int changedFlags, int extraFlags, int variant) {
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
        this.caption = caption;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.shape = shape;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer integer) {
        // Only 0 selects the fade view. 1 and every other value, including negatives, select the
        // primary view.
        switch (variant) {
            case 0:
                // The lowest bit of the captured flags is set before normalization, so 0 becomes
                // 1. extraFlags passes through untouched, and the composer's integer is ignored.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                TipsKt.TipValueFadeView(text, modifier, caption, isEnabled, isSelected, shape, onClick, composer, updateChangedFlags, extraFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                TipsKt.TipValuePrimaryView(text, modifier, caption, isEnabled, isSelected, shape, onClick, composer, updateChangedFlags2, extraFlags);
                return Unit.INSTANCE;
        }
    }
}
