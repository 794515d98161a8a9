/*
 * Restart lambda shared by the painter-based tip composables in TipsKt. The captured variant
 * chooses one of seven views, and each is called again with the same text, modifier, painter,
 * state, shape, click handler and flag words. Only the first flag word is changed before the call,
 * and the integer supplied by the runtime is not read.
 */
package ru.evtatia.sdk.guiCompose.views.tips;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;

public final class TipVectorContent implements Function2<Composer, Integer, Unit> {
    // Selects which painter-based tip composable is restarted.
    public final int variant;
    final public String text;
    final public Modifier modifier;
    final public Painter painter;
    final public boolean isEnabled;
    final public boolean isSelected;
    final public IconShapeType shape;
    final public Function0<Unit> onClick;
    final public int changedFlags;
    final public int extraFlags;

    /**
     * The variant is the last constructor parameter, after extraFlags, so callers must pass it
     * last.
     */
    public TipVectorContent(String text, Modifier modifier, Painter painter, boolean isEnabled, boolean isSelected, IconShapeType shape, Function0<Unit> onClick, int changedFlags, int extraFlags, int variant) {
        this.variant = variant;
        this.text = text;
        this.modifier = modifier;
        this.painter = painter;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.shape = shape;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer integer) {
        // Cases 0 to 5 each pick a distinct view: 0 is alert fade, 1 is vector, 2 is fade inverse,
        // 3 is image, 4 is primary and 5 is fade. Any other value, such as 6 or -2, falls to the
        // marketing view.
        switch (variant) {
            case 0:
                // Every branch repeats the same flag step: it sets the lowest bit and then
                // normalizes, so 16 becomes 17.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                TipsKt.TipVectorAlertFadeView(text, modifier, painter, isEnabled, isSelected, shape, onClick, composer, updateChangedFlags, extraFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                TipsKt.TipVectorView(text, modifier, painter, isEnabled, isSelected, shape, onClick, composer, updateChangedFlags2, extraFlags);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                TipsKt.TipVectorFadeInverseView(text, modifier, painter, isEnabled, isSelected, shape, onClick, composer, updateChangedFlags3, extraFlags);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The image tip takes the same painter argument as the vector tips.
                TipsKt.TipImageView(text, modifier, painter, isEnabled, isSelected, shape, onClick, composer, updateChangedFlags4, extraFlags);
                return Unit.INSTANCE;
            case 4:
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                TipsKt.TipVectorPrimaryView(text, modifier, painter, isEnabled, isSelected, shape, onClick, composer, updateChangedFlags5, extraFlags);
                return Unit.INSTANCE;
            case 5:
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                TipsKt.TipVectorFadeView(text, modifier, painter, isEnabled, isSelected, shape, onClick, composer, updateChangedFlags6, extraFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The default also covers values outside 0 to 5, so an out-of-range variant
                // renders the marketing tip rather than throwing.
                TipsKt.TipMarketingView(text, modifier, painter, isEnabled, isSelected, shape, onClick, composer, updateChangedFlags7, extraFlags);
                return Unit.INSTANCE;
        }
    }
}
