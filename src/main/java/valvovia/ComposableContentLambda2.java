/*
 * Defers one of thirteen composable calls: each constructor captures a call's arguments and a kind
 * code, and invoke(composer, changed) later replays that call with the captured arguments, the
 * given Composer and the stored changed and default masks, then returns Unit. The three Object
 * slots, the two booleans and the callback slot are shared by all kinds, so their meaning depends
 * on kind. A constructor's slot layout must match what the branch selected by its kind reads back.
 * Kinds 0, 7, 8, 11 and 12 are fixed by their constructors, while two constructors take the kind
 * from the caller.
 */
package valvovia;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.material.CheckboxColors;
import androidx.compose.material.CheckboxKt;
import androidx.compose.material.IconButtonKt;
import androidx.compose.material.SwitchColors;
import androidx.compose.material.SwitchKt;
import androidx.compose.material3.RadioButtonColors;
import androidx.compose.material3.RadioButtonKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialog_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.window.DialogProperties;

import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import one.premier.handheld.presentationlayer.compose.molecules.shorts.UIProcessingMoleculeKt;

import ru.evtatia.sdk.guiCompose.views.chips.ChipViewStyle;
import ru.evtatia.sdk.guiCompose.views.chips.ChipsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemsConstructorKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement;
import ru.evtatia.sdk.guiCompose.views.tips.TipsKt;

public final class ComposableContentLambda2 implements Function2 {
    /**
     * Selects the switch branch in invoke; 0 to 11 have their own branches, and any other value,
     * including the 12 set by the title/value constructor, falls to the default TipValueView
     * branch.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    /**
     * Two positional booleans whose role depends on the callee, for example the checked or
     * selected state and the enabled state for kinds 1 to 6, or the two leading booleans of
     * ContainerBox for kind 7.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object callback;
    /**
     * Changed-flags mask captured when this object was built; invoke sets its lowest bit and
     * passes it through updateChangedFlags instead of using the changed argument it receives.
     */
    public final int changed;
    /**
     * Mask of parameters left at their defaults, forwarded unchanged to every callee.
     */
    public final int defaultMask;

    /**
     * Kind 11: the BoxScope, content element and right element fill the three Object slots in
     * order, and onClick goes to callback.
     */
    public ComposableContentLambda2(BoxScope scope, ContentElement content, RightElement right, boolean firstFlag, boolean secondFlag, Function0 onClick, int changed, int defaultMask) {
        this.kind = 11;
        this.primary = scope;
        this.secondary = content;
        this.tertiary = right;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callback = onClick;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Kind 7: the TextFieldDefaults receiver is kept in callback because ContainerBox is called on
     * it as an instance method; interaction source, colors and shape take primary, secondary and
     * tertiary.
     */
    public ComposableContentLambda2(TextFieldDefaults defaults, boolean firstFlag, boolean secondFlag, InteractionSource interactionSource, TextFieldColors colors, Shape shape, int changed, int defaultMask) {
        this.kind = 7;
        this.callback = defaults;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.primary = interactionSource;
        this.secondary = colors;
        this.tertiary = shape;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Kind 8: the error handler is stored in callback and the action function in tertiary, the
     * reverse of the kinds that keep their lambda in callback.
     */
    public ComposableContentLambda2(Modifier modifier, boolean firstFlag, boolean secondFlag, IErrorHandler errorHandler, Throwable error, Function1 onAction, int changed, int defaultMask) {
        this.kind = 8;
        this.primary = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callback = errorHandler;
        this.secondary = error;
        this.tertiary = onAction;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Kind 12 has no case of its own and is served by the default branch, which reads title from
     * secondary and value from tertiary as Strings.
     */
    public ComposableContentLambda2(String title, Modifier modifier, String value, boolean firstFlag, boolean secondFlag, Function0 onClick, int changed, int defaultMask) {
        this.kind = 12;
        this.secondary = title;
        this.primary = modifier;
        this.tertiary = value;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callback = onClick;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * For kinds 9 and 10: style must be a ChipViewStyle for kind 9 and a TextStyle for kind 10,
     * because invoke casts tertiary to that type, and a style of the other type fails there with
     * ClassCastException.
     */
    public ComposableContentLambda2(String text, Modifier modifier, boolean firstFlag, boolean secondFlag, Object style, Function0 onClick, int changed, int defaultMask, int kind) {
        this.kind = kind;
        this.secondary = text;
        this.primary = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.tertiary = style;
        this.callback = onClick;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Kind 0: the dismiss callback goes to callback and the Function3 content lambda to tertiary.
     */
    public ComposableContentLambda2(Function0 onDismissRequest, Modifier modifier, DialogProperties properties, boolean firstFlag, boolean secondFlag, Function3 content, int changed, int defaultMask) {
        this.kind = 0;
        this.callback = onDismissRequest;
        this.primary = modifier;
        this.secondary = properties;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.tertiary = content;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Matches the layout read by kinds 1 to 6, whose calls all begin with a boolean, a change or
     * click callback, a modifier and a second boolean; firstArgument and secondArgument hold the
     * last two parameters, whose types and order differ per kind.
     */
    public ComposableContentLambda2(boolean firstFlag, Function onChange, Modifier modifier, boolean secondFlag, Object firstArgument, Object secondArgument, int changed, int defaultMask, int kind) {
        this.kind = kind;
        this.firstFlag = firstFlag;
        this.callback = onChange;
        this.primary = modifier;
        this.secondFlag = secondFlag;
        this.secondary = firstArgument;
        this.tertiary = secondArgument;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each branch casts the slots back to the callee's parameter types, so a slot holding the
        // wrong type fails here with ClassCastException rather than at construction.
        switch (this.kind) {
            case 0:
                // changed | 1 sets the lowest bit of the captured mask before updateChangedFlags
                // rewrites it for the replayed call; every branch passes the mask the same way.
                BasicEdgeToEdgeDialog_androidKt.BasicEdgeToEdgeDialog((Function0) this.callback, (Modifier) this.primary, (DialogProperties) this.secondary, this.firstFlag, this.secondFlag, (Function3) this.tertiary, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                break;
            case 1:
                CheckboxKt.Checkbox(this.firstFlag, (Function1) this.callback, (Modifier) this.primary, this.secondFlag, (MutableInteractionSource) this.secondary, (CheckboxColors) this.tertiary, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                break;
            case 2:
                // The material3 Checkbox takes colors before the interaction source, so secondary
                // and tertiary swap roles compared with the material Checkbox of kind 1; the same
                // swap separates kinds 4 and 5.
                androidx.compose.material3.CheckboxKt.Checkbox(this.firstFlag, (Function1) this.callback, (Modifier) this.primary, this.secondFlag, (androidx.compose.material3.CheckboxColors) this.secondary, (MutableInteractionSource) this.tertiary, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                break;
            case 3:
                IconButtonKt.IconToggleButton(this.firstFlag, (Function1) this.callback, (Modifier) this.primary, this.secondFlag, (MutableInteractionSource) this.secondary, (Function2) this.tertiary, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                break;
            case 4:
                RadioButtonKt.RadioButton(this.firstFlag, (Function0) this.callback, (Modifier) this.primary, this.secondFlag, (RadioButtonColors) this.secondary, (MutableInteractionSource) this.tertiary, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                break;
            case 5:
                androidx.compose.material.RadioButtonKt.RadioButton(this.firstFlag, (Function0) this.callback, (Modifier) this.primary, this.secondFlag, (MutableInteractionSource) this.secondary, (androidx.compose.material.RadioButtonColors) this.tertiary, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                break;
            case 6:
                SwitchKt.Switch(this.firstFlag, (Function1) this.callback, (Modifier) this.primary, this.secondFlag, (MutableInteractionSource) this.secondary, (SwitchColors) this.tertiary, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                break;
            case 7:
                ((TextFieldDefaults) this.callback).ContainerBox(this.firstFlag, this.secondFlag, (InteractionSource) this.primary, (TextFieldColors) this.secondary, (Shape) this.tertiary, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                break;
            case 8:
                UIProcessingMoleculeKt.UIProcessingMolecule((Modifier) this.primary, this.firstFlag, this.secondFlag, (IErrorHandler) this.callback, (Throwable) this.secondary, (Function1) this.tertiary, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                break;
            case 9:
                ChipsKt.ChipView((String) this.secondary, (Modifier) this.primary, this.firstFlag, this.secondFlag, (ChipViewStyle) this.tertiary, (Function0) this.callback, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                break;
            case 10:
                ChipsKt.ChipChoiceView((String) this.secondary, (Modifier) this.primary, this.firstFlag, this.secondFlag, (TextStyle) this.tertiary, (Function0) this.callback, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                break;
            case 11:
                // Forwards the box scope, content element, right element, both flags and onClick
                // to ListItemsConstructorKt.a in constructor order.
                ListItemsConstructorKt.a((BoxScope) this.primary, (ContentElement) this.secondary, (RightElement) this.tertiary, this.firstFlag, this.secondFlag, (Function0) this.callback, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                break;
            default:
                // Reached by kind 12 and by any other kind outside 0 to 11.
                TipsKt.TipValueView((String) this.secondary, (Modifier) this.primary, (String) this.tertiary, this.firstFlag, this.secondFlag, (Function0) this.callback, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
                break;
        }
        // Unit is returned whatever the branch, so callers get no result from the replayed call.
        return Unit.INSTANCE;
    }
}
