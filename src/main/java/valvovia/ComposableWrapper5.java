/*
 * Stores the arguments of one call to one of four composables, so that any caller with a Composer
 * can repeat that exact call. Each constructor picks the target by setting kind. The shared
 * generic fields hold whatever that target needs, so a field's real type depends on kind. invoke
 * switches on kind, casts each field back to its real type and calls BasicTooltipBox,
 * NavigationRailItem, ButtonWithSwitch or TooltipBox. It returns Unit in every case.
 */
package valvovia;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.NavigationRailItemColors;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import one.premier.composeatomic.tv.buttons.PremierButtonsKt;

public final class ComposableWrapper5 implements Function2 {
    /**
     * Changed-bit mask of the stored call; invoke sets its low bit before passing it through
     * updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Default-parameter mask, passed to the target unchanged.
     */
    public final int defaultFlags;
    /**
     * Picks the target in invoke: 0 is BasicTooltipBox, 1 is NavigationRailItem, 2 is
     * ButtonWithSwitch and 3 is TooltipBox. Only the constructors set it, and any value other than
     * 0, 1 or 2 reaches the TooltipBox branch.
     */
    public final int kind;
    public final boolean checked;
    /**
     * Typed as kotlin.Function because it holds a Function0 for kinds 0, 1 and 3 but a Function1
     * for kind 2.
     */
    public final Function content;
    public final boolean enabled;
    /**
     * Holds the TooltipState for kinds 0 and 3, the MutableInteractionSource for kind 1 and the
     * PaddingValues for kind 2.
     */
    public final Object interactionSource;
    /**
     * Holds a Function2 for kinds 0, 1 and 3, and a String for kind 2.
     */
    public final Object label;
    public final Modifier modifier;
    public final boolean selected;
    /**
     * Holds a Function2 for kinds 0 and 1, a Function3 for kind 3 and a Shape for kind 2. The cast
     * in invoke must match the constructor that set kind.
     */
    public final Object shape;
    /**
     * Holds the PopupPositionProvider for kinds 0 and 3, the NavigationRailItemColors for kind 1
     * and the MutableInteractionSource for kind 2.
     */
    public final Object state;

    /**
     * Kind 1 constructor; its arguments follow NavigationRailItem's parameter order.
     */
    public ComposableWrapper5(boolean enabled, Function0 content, Function2 label, Modifier modifier, boolean selected, Function2 shape, boolean checked, NavigationRailItemColors state, MutableInteractionSource interactionSource, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.enabled = enabled;
        this.content = content;
        this.label = label;
        this.modifier = modifier;
        this.selected = selected;
        this.shape = shape;
        this.checked = checked;
        this.state = state;
        this.interactionSource = interactionSource;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 0 constructor. The second argument, a Function2, goes into label and the trailing
     * Function2 goes into shape.
     */
    public ComposableWrapper5(PopupPositionProvider state, Function2 label, TooltipState interactionSource, Modifier modifier, Function0 content, boolean enabled, boolean selected, boolean checked, Function2 shape, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.state = state;
        this.label = label;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.content = content;
        this.enabled = enabled;
        this.selected = selected;
        this.checked = checked;
        this.shape = shape;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 3 constructor. It differs from the kind 0 constructor only in its second parameter
     * being a Function3, which is how overload resolution tells the two apart. That Function3 goes
     * into shape and the trailing Function2 into label, the reverse of kind 0.
     */
    public ComposableWrapper5(PopupPositionProvider state, Function3 shape, TooltipState interactionSource, Modifier modifier, Function0 content, boolean enabled, boolean selected, boolean checked, Function2 label, int changedFlags, int defaultFlags) {
        this.kind = 3;
        this.state = state;
        this.shape = shape;
        this.interactionSource = interactionSource;
        this.modifier = modifier;
        this.content = content;
        this.enabled = enabled;
        this.selected = selected;
        this.checked = checked;
        this.label = label;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 2 constructor; its arguments follow ButtonWithSwitch's parameter order, so the
     * PaddingValues lands in interactionSource and the Function1 in content.
     */
    public ComposableWrapper5(Modifier modifier, MutableInteractionSource state, String label, boolean enabled, boolean selected, boolean checked, Shape shape, PaddingValues interactionSource, Function1 content, int changedFlags, int defaultFlags) {
        this.kind = 2;
        this.modifier = modifier;
        this.state = state;
        this.label = label;
        this.enabled = enabled;
        this.selected = selected;
        this.checked = checked;
        this.shape = shape;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Every branch passes changedFlags | 1 through RecomposeScopeImplKt.updateChangedFlags. The
     * low bit is Compose's force flag, so the repeated call runs its body instead of skipping. For
     * example, a stored mask of 0b0110 reaches the target as updateChangedFlags(0b0111).
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        int changedFlags = this.changedFlags;
        Object label = this.label;
        Function content = this.content;
        Object interactionSource = this.interactionSource;
        Object shape = this.shape;
        Object state = this.state;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Modifier modifier = this.modifier;
                BasicTooltipKt.BasicTooltipBox((PopupPositionProvider) state, (Function2) label, (TooltipState) interactionSource, modifier, (Function0) content, this.enabled, this.selected, this.checked, (Function2) shape, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                float railItemConstant = NavigationRailKt.a;
                NavigationRailKt.NavigationRailItem(this.enabled, (Function0) content, (Function2) label, this.modifier, this.selected, (Function2) shape, this.checked, (NavigationRailItemColors) state, (MutableInteractionSource) interactionSource, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Modifier modifier = this.modifier;
                PremierButtonsKt.ButtonWithSwitch(modifier, (MutableInteractionSource) state, (String) label, this.enabled, this.selected, this.checked, (Shape) shape, (PaddingValues) interactionSource, (Function1) content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                float tooltipConstant = TooltipKt.a;
                Modifier modifier = this.modifier;
                // Kind 3 passes shape (the Function3) as the second argument and label (a
                // Function2) last, mirroring how its constructor stored them.
                TooltipKt.TooltipBox((PopupPositionProvider) state, (Function3) shape, (TooltipState) interactionSource, modifier, (Function0) content, this.enabled, this.selected, this.checked, (Function2) label, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
