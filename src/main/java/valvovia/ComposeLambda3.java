/*
 * Stores the arguments of one deferred call to any of twenty composables and replays that call
 * when invoked with a Composer. Each constructor fills the same untyped slots (modifier, first,
 * second, third, callback) plus enabled and two int words, and sets kind either to a fixed value
 * or to the caller's argument. invoke switches on kind, casts the slots back to the target's
 * parameter types and calls it, in most branches after refreshing the changed word with
 * updateChangedFlags. A slot of the wrong type shows up only as a ClassCastException at invoke
 * time, not when the object is built.
 */
package valvovia;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.CheckboxColors;
import androidx.compose.material.CheckboxKt;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.window.PopupProperties;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import one.premier.feature.in_app_review.ui.impl.organism.MobileModalDialogKt;
import one.premier.features.player.controls.PanelButtonsKt;
import one.premier.handheld.presentationlayer.compose.organisms.profile.ProfileCreateSelectorOrganismKt;
import one.premier.ui_mobile.molecules.cellbutton.CellButtonHorizontalKt;
import one.premier.ui_mobile.molecules.cellbutton.CellButtonProperties;
import one.premier.ui_mobile.molecules.programtv.ProgramTVKt;
import one.premier.ui_mobile.molecules.programtv.ProgramTVProperties;
import one.premier.ui_mobile.molecules.segmentedcontrol.segmented.SegmentKt;
import one.premier.ui_mobile.molecules.segmentedcontrol.segmented.SegmentProperties;
import one.premier.ui_tv.molecules.tab.TabKt;
import one.premier.ui_tv.molecules.tab.TabProperties;

import ru.evtatia.sdk.auth.ui.compose.ItemImageRoundIconServicesViewKt;
import ru.evtatia.sdk.guiCompose.theme.RippleType;
import ru.evtatia.sdk.guiCompose.views.box.BoxIconViewKt;
import ru.evtatia.sdk.guiCompose.views.box.BoxIconViewStyle;
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonKt;
import ru.evtatia.sdk.guiCompose.views.chips.ChipIconLargeViewStyle;
import ru.evtatia.sdk.guiCompose.views.chips.ChipIconViewStyle;
import ru.evtatia.sdk.guiCompose.views.chips.ChipLargeViewsKt;
import ru.evtatia.sdk.guiCompose.views.chips.ChipsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemDetailSecondaryViewKt;
import ru.evtatia.sdk.guiCompose.views.text.HtmlTextKt;

public final class ComposeLambda3 implements Function2 {
    /* Selects which composable invoke() recomposes. */
    public final int kind;
    /**
     * Usually the Modifier, but kind 7 stores the SheetState here and kind 9 stores an arbitrary
     * value that is passed as the organism's third argument.
     */
    public final Object modifier;
    /**
     * Usually a text; kinds 4 and 5 keep the ExposedDropdownMenuBoxScope receiver here, kinds 1
     * and 2 the ToggleableState, kind 6 the IconButtonColors and kind 7 the ScrollState.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Mostly the click Function0, but kind 9 holds a Function1 here and the default branch reads
     * it as an Integer, which is why the slot is typed Object.
     */
    public final Object callback;
    /**
     * Passed to every target, but at a different position in each branch, so check the callee's
     * order when adding a case.
     */
    public final boolean enabled;
    /**
     * In every branch except 13 and the default, this is ORed with 1 and run through
     * updateChangedFlags; branch 13 passes it raw, and the default branch passes it raw as an
     * ordinary argument.
     */
    public final int changed;
    /**
     * Passed through unchanged in every branch except the default, where it is the word that gets
     * the low bit and the update.
     */
    public final int defaults;

    /**
     * Builds the kind 7 MobileModalDialog call; the SheetState lands in the modifier slot and the
     * ScrollState in first, matching the casts in that branch.
     */
    public ComposeLambda3(SheetState sheetState, ScrollState scrollState, boolean enabled, Function0 action, Function3 content, Function2 dragHandle, int changed, int defaults) {
        this.kind = 7;
        this.modifier = sheetState;
        this.first = scrollState;
        this.enabled = enabled;
        this.callback = action;
        this.second = content;
        this.third = dragHandle;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The caller's kind must select a branch that reads a Painter from second, a String from first
     * and a style from third, which means branch 17 (ChipIconLargeView) or 18 (ChipIconView); the
     * Enum is cast to that branch's style type.
     */
    public ComposeLambda3(Painter painter, Modifier modifier, String text, boolean enabled, Enum style, Function0 action, int changed, int defaults, int kind) {
        this.kind = kind;
        this.second = painter;
        this.modifier = modifier;
        this.first = text;
        this.enabled = enabled;
        this.third = style;
        this.callback = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Serves branches 14 and 15, which differ in how they read third: branch 14 casts value to a
     * Painter, branch 15 to a List.
     */
    public ComposeLambda3(String text, Modifier modifier, BoxIconViewStyle boxIconViewStyle, Object value, boolean enabled, Function0 action, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = text;
        this.modifier = modifier;
        this.second = boxIconViewStyle;
        this.third = value;
        this.enabled = enabled;
        this.callback = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds the kind 6 IconButton call, with action in callback and the content lambda in third.
     */
    public ComposeLambda3(Function0 action, Modifier modifier, boolean enabled, IconButtonColors iconButtonColors, MutableInteractionSource mutableInteractionSource, Function2 content, int changed, int defaults) {
        this.kind = 6;
        this.callback = action;
        this.modifier = modifier;
        this.enabled = enabled;
        this.first = iconButtonColors;
        this.second = mutableInteractionSource;
        this.third = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds the kind 9 selector call: value goes into the modifier slot and reaches
     * ProfileCreateSelectorOrganism uncast, list goes to second, onSelect to third and onChange to
     * callback.
     */
    public ComposeLambda3(String text, boolean enabled, Object value, List list, Function1 onSelect, Function1 onChange, int changed, int defaults) {
        this.kind = 9;
        this.first = text;
        this.enabled = enabled;
        this.modifier = value;
        this.second = list;
        this.third = onSelect;
        this.callback = onChange;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Serves branches 4 and 5; scope must be a material3 ExposedDropdownMenuBoxScope for kind 4 or
     * a material one for kind 5, since the branch casts it and calls ExposedDropdownMenu on it.
     */
    public ComposeLambda3(Object scope, boolean enabled, Function0 action, Modifier modifier, ScrollState scrollState, Function3 content, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = scope;
        this.enabled = enabled;
        this.callback = action;
        this.modifier = modifier;
        this.second = scrollState;
        this.third = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds the kind 16 FlatButton call, keeping rippleType in third.
     */
    public ComposeLambda3(String text, Modifier modifier, ButtonColors buttonColors, boolean enabled, RippleType rippleType, Function0 action, int changed, int defaults) {
        this.kind = 16;
        this.first = text;
        this.modifier = modifier;
        this.second = buttonColors;
        this.enabled = enabled;
        this.third = rippleType;
        this.callback = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Kinds 0 to 19 each have their own branch; any other value, including a negative one,
        // falls to the default HtmlText branch.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Setting bit 0 before the update turns, for example, a changed word of 0x6 into
                // 0x7; the same pattern repeats in every branch below except 13 and the default.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CellButtonHorizontalKt.CellButtonHorizontal((Modifier) this.modifier, (String) this.first, (CellButtonProperties.Type) this.second, this.enabled, (CellButtonProperties.State) this.third, (Function0) this.callback, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            // Branches 1 and 2 read second and third in opposite order: the material checkbox
            // takes the interaction source from second and the colors from third, and the
            // material3 one does the reverse.
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                float checkboxDp = CheckboxKt.a;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CheckboxKt.TriStateCheckbox((ToggleableState) this.first, (Function0) this.callback, (Modifier) this.modifier, this.enabled, (MutableInteractionSource) this.second, (CheckboxColors) this.third, composer2, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).intValue();
                float checkboxDp2 = androidx.compose.material3.CheckboxKt.a;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                androidx.compose.material3.CheckboxKt.TriStateCheckbox((ToggleableState) this.first, (Function0) this.callback, (Modifier) this.modifier, this.enabled, (androidx.compose.material3.CheckboxColors) this.second, (MutableInteractionSource) this.third, composer3, updateChangedFlags3, this.defaults);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) p1;
                ((Integer) p2).intValue();
                PopupProperties popupProperties = ContextMenuUiKt.a;
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Branch 3 passes the leading icon lambda from third before the click callback.
                ContextMenuUiKt.ContextMenuItem((String) this.first, this.enabled, (ContextMenuColors) this.second, (Modifier) this.modifier, (Function3) this.third, (Function0) this.callback, composer4, updateChangedFlags4, this.defaults);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) p1;
                ((Integer) p2).intValue();
                // ExposedDropdownMenu is an instance method of the scope kept in first, so the
                // call goes through that receiver rather than a static helper.
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((ExposedDropdownMenuBoxScope) this.first).ExposedDropdownMenu(this.enabled, (Function0) this.callback, (Modifier) this.modifier, (ScrollState) this.second, (Function3) this.third, composer5, updateChangedFlags5, this.defaults);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((androidx.compose.material.ExposedDropdownMenuBoxScope) this.first).ExposedDropdownMenu(this.enabled, (Function0) this.callback, (Modifier) this.modifier, (ScrollState) this.second, (Function3) this.third, composer6, updateChangedFlags6, this.defaults);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconButtonKt.IconButton((Function0) this.callback, (Modifier) this.modifier, this.enabled, (IconButtonColors) this.first, (MutableInteractionSource) this.second, (Function2) this.third, composer7, updateChangedFlags7, this.defaults);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The SheetState comes from the modifier slot here, where the kind 7 constructor
                // stores it.
                MobileModalDialogKt.MobileModalDialog((SheetState) this.modifier, (ScrollState) this.first, this.enabled, (Function0) this.callback, (Function3) this.second, (Function2) this.third, composer8, updateChangedFlags8, this.defaults);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) p1;
                ((Integer) p2).intValue();
                float panelButtonDp = PanelButtonsKt.panelButtonDp;
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // PanelButton takes the ImageVector before the text, so second is passed ahead of
                // first.
                PanelButtonsKt.PanelButton((Modifier) this.modifier, (ImageVector) this.second, (String) this.first, this.enabled, (Function0) this.callback, (MutableInteractionSource) this.third, composer9, updateChangedFlags9, this.defaults);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // modifier is passed without a cast because the kind 9 constructor stores an
                // untyped value there.
                ProfileCreateSelectorOrganismKt.ProfileCreateSelectorOrganism((String) this.first, this.enabled, this.modifier, (List) this.second, (Function1) this.third, (Function1) this.callback, composer10, updateChangedFlags10, this.defaults);
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Branch 10 expects Strings in first and second and a ProgramTVProperties.State in
                // third, with enabled coming before callback in the call.
                ProgramTVKt.ProgramTV((Modifier) this.modifier, (String) this.first, (String) this.second, (ProgramTVProperties.State) this.third, this.enabled, (Function0) this.callback, composer11, updateChangedFlags11, this.defaults);
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Branch 11 expects the segment Size, State and Segment in first, second and third
                // respectively.
                SegmentKt.Segment((Modifier) this.modifier, (SegmentProperties.Size) this.first, (SegmentProperties.State) this.second, (SegmentProperties.Segment) this.third, this.enabled, (Function0) this.callback, composer12, updateChangedFlags12, this.defaults);
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags13 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Branch 12 follows the layout of branch 10 but casts second to TabProperties.Type
                // and third to TabProperties.State.
                TabKt.Tab((Modifier) this.modifier, (String) this.first, (TabProperties.Type) this.second, (TabProperties.State) this.third, this.enabled, (Function0) this.callback, composer13, updateChangedFlags13, this.defaults);
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) p1;
                // This branch neither sets bit 0 nor calls updateChangedFlags; it hands changed,
                // defaults, the Composer and the unboxed int to c and returns c's result instead
                // of Unit.
                return ItemImageRoundIconServicesViewKt.c((Modifier) this.modifier, (String) this.first, (String) this.second, (List) this.third, (Function0) this.callback, this.enabled, this.changed, this.defaults, composer14, ((Integer) p2).intValue());
            case 14:
                Composer composer15 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags14 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BoxIconViewKt.BoxIconView((String) this.first, (Modifier) this.modifier, (BoxIconViewStyle) this.second, (Painter) this.third, this.enabled, (Function0) this.callback, composer15, updateChangedFlags14, this.defaults);
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags15 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Branch 15 differs from 14 in calling the large view and in reading third as a
                // List rather than a Painter.
                BoxIconViewKt.BoxIconLargeView((String) this.first, (Modifier) this.modifier, (BoxIconViewStyle) this.second, (List) this.third, this.enabled, (Function0) this.callback, composer16, updateChangedFlags15, this.defaults);
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags16 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // FlatButton takes its ripple type from third and its ButtonColors from second.
                FlatButtonKt.FlatButton((String) this.first, (Modifier) this.modifier, (ButtonColors) this.second, this.enabled, (RippleType) this.third, (Function0) this.callback, composer17, updateChangedFlags16, this.defaults);
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags17 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Branches 17 and 18 share one slot layout, with the Painter in second, the text
                // in first and the style in third; only the style cast differs.
                ChipLargeViewsKt.ChipIconLargeView((Painter) this.second, (Modifier) this.modifier, (String) this.first, this.enabled, (ChipIconLargeViewStyle) this.third, (Function0) this.callback, composer18, updateChangedFlags17, this.defaults);
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) p1;
                ((Integer) p2).intValue();
                float chipDp = ChipsKt.a;
                int updateChangedFlags18 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChipsKt.ChipIconView((Painter) this.second, (Modifier) this.modifier, (String) this.first, this.enabled, (ChipIconViewStyle) this.third, (Function0) this.callback, composer19, updateChangedFlags18, this.defaults);
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags19 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The texts go to the callee in first, second, third order, with the modifier
                // after them.
                ItemDetailSecondaryViewKt.ItemDetailSecondaryView((String) this.first, (String) this.second, (String) this.third, (Modifier) this.modifier, this.enabled, (Function0) this.callback, composer20, updateChangedFlags19, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer21 = (Composer) p1;
                ((Integer) p2).intValue();
                // Here the second int slot carries the changed flags and the first one is passed through as is.
                int updateChangedFlags20 = RecomposeScopeImplKt.updateChangedFlags(this.defaults | 1);
                // callback holds an Integer in this branch, which only the constructor taking an
                // Object action can store.
                HtmlTextKt.a((Modifier) this.modifier, (String) this.first, (TextStyle) this.second, (Function1) this.third, this.enabled, (Integer) this.callback, this.changed, composer21, updateChangedFlags20);
                return Unit.INSTANCE;
        }
    }

    /**
     * Serves branches 1 and 2; value and value2 must be given in the order the chosen branch
     * expects, which is interaction source then colors for kind 1 and colors then interaction
     * source for kind 2.
     */
    public ComposeLambda3(ToggleableState toggleableState, Function0 action, Modifier modifier, boolean enabled, Object value, Object value2, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = toggleableState;
        this.callback = action;
        this.modifier = modifier;
        this.enabled = enabled;
        this.second = value;
        this.third = value2;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The most general form, suited to branches that read modifier first and three further slots,
     * such as 10, 11, 12 and the default; it is the only constructor whose action may be a
     * non-function value.
     */
    public ComposeLambda3(Modifier modifier, Object value, Object value2, Object value3, boolean enabled, Object action, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.first = value;
        this.second = value2;
        this.third = value3;
        this.enabled = enabled;
        this.callback = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds the kind 0 CellButtonHorizontal call.
     */
    public ComposeLambda3(Modifier modifier, String text, CellButtonProperties.Type type, boolean enabled, CellButtonProperties.State state, Function0 action, int changed, int defaults) {
        this.kind = 0;
        this.modifier = modifier;
        this.first = text;
        this.second = type;
        this.enabled = enabled;
        this.third = state;
        this.callback = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds the kind 8 PanelButton call; the icon goes to second and the text to first, the
     * reverse of the argument order.
     */
    public ComposeLambda3(Modifier modifier, ImageVector imageVector, String text, boolean enabled, Function0 action, MutableInteractionSource mutableInteractionSource, int changed, int defaults) {
        this.kind = 8;
        this.modifier = modifier;
        this.second = imageVector;
        this.first = text;
        this.enabled = enabled;
        this.callback = action;
        this.third = mutableInteractionSource;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds the kind 13 call, whose int words are later handed to c without adjustment.
     */
    public ComposeLambda3(Modifier modifier, String text, String text2, List list, Function0 action, boolean enabled, int changed, int defaults) {
        this.kind = 13;
        this.modifier = modifier;
        this.first = text;
        this.second = text2;
        this.third = list;
        this.callback = action;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds the kind 19 ItemDetailSecondaryView call, with the three texts filling first, second
     * and third in order.
     */
    public ComposeLambda3(String text, String text2, String text3, Modifier modifier, boolean enabled, Function0 action, int changed, int defaults) {
        this.kind = 19;
        this.first = text;
        this.second = text2;
        this.third = text3;
        this.modifier = modifier;
        this.enabled = enabled;
        this.callback = action;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Builds the kind 3 ContextMenuItem call, keeping the leading icon lambda in third.
     */
    public ComposeLambda3(String text, boolean enabled, ContextMenuColors contextMenuColors, Modifier modifier, Function3 leadingIcon, Function0 action, int changed, int defaults) {
        this.kind = 3;
        this.first = text;
        this.enabled = enabled;
        this.second = contextMenuColors;
        this.modifier = modifier;
        this.third = leadingIcon;
        this.callback = action;
        this.changed = changed;
        this.defaults = defaults;
    }
}
