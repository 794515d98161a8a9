/*
 * Repeats one of twenty-two calls that take a Composer, using arguments captured at construction,
 * so the call can be run again later through Function2 with a Composer and an Integer. The int
 * type set by the constructor picks the branch in invoke. Three Object fields and one boolean
 * carry the call's arguments, and changed carries the change mask of the call being repeated.
 * Twenty branches adjust that mask with RecomposeScopeImplKt.updateChangedFlags and return Unit;
 * type 15 and any value outside 0–20 return the callee's own result instead.
 */
package valvovia;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.material.CheckboxColors;
import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.text.TextStyle;

import gpm.premier.component.presentationlayer.States;
import gpm.tnt_premier.objects.BroadcastStatus;
import gpm.tnt_premier.objects.channels.Channel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import one.premier.feature.in_app_review.ui.impl.organism.TabletModalDialogKt;
import one.premier.feature.showcases.ui.mobile.rows.channel.ShowcasesChannelRowKt;
import one.premier.feature.showcases.ui.mobile.rows.sportshelves.SportBroadcastCardKt;
import one.premier.features.catalog.businesslayer.query.Filter;
import one.premier.features.onboardings.impl.presentation.banner.tv.BannerCommunicationKt;
import one.premier.features.onboardings.impl.presentation.banner.tv.BannerCommunicationState;
import one.premier.features.showcases.core.presentationlayer.ShowcasesController;
import one.premier.handheld.presentationlayer.compose.organisms.catalog.CatalogSortingOrganismKt;
import one.premier.handheld.presentationlayer.compose.templates.notifications.NotificationsSettingsTemplate;
import one.premier.ui.sport.group.handheld.impl.ui.view.SportGroupSuccessViewCallbacks;
import one.premier.ui.sport.group.handheld.impl.ui.view.SportGroupSuccessViewKt;
import one.premier.ui.sport.group.handheld.impl.ui.view.SportGroupSuccessViewState;
import one.premier.ui.subscriptions.handheld.impl.domain.flux.entity.SubscriptionTab;
import one.premier.ui.subscriptions.handheld.impl.ui.view.content.SubscriptionTabsKt;
import one.premier.ui_mobile.atoms.checkbox.CheckboxKt;
import one.premier.ui_mobile.atoms.checkbox.CheckboxProperties;
import one.premier.ui_mobile.molecules.input.PinCodeInputColors;
import one.premier.ui_mobile.molecules.input.PinCodeInputKt;
import one.premier.ui_mobile.molecules.input.PinCodeInputProperties;
import one.premier.ui_mobile.molecules.input.PinCodeInputTokens;
import one.premier.ui_mobile.organisms.actionsheet.ActionSheetColors;
import one.premier.ui_mobile.organisms.actionsheet.ActionSheetKt;
import one.premier.ui_mobile.organisms.actionsheet.ActionSheetTokens;

import ru.evtatia.sdk.auth.select.presentation.SelectAccountScreenKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemsContentElementsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemsRightElementsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;
import ru.evtatia.sdk.guiCompose.views.tabs.TabBarKt;
import ru.evtatia.sdk.guiCompose.views.tags.TagButtonType;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmScreenKt;

/**
 * Instances never change after construction. Each branch casts the three Object fields to the
 * classes its callee takes, so an instance whose type does not fit the values it holds fails with
 * ClassCastException when invoked.
 */
public final class ComposeCallLambda2 implements Function2 {
    /**
     * Selects the branch in invoke. Values 0–20 each name a fixed callee, and any other value,
     * negative ones included, falls through to EmailConfirmScreen.
     */
    public final int type;
    /**
     * first, second and third are untyped slots, and which parameter each one fills depends on
     * type. For type 16, first holds the Modifier and second the text, the reverse of the order in
     * which the callee takes them.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * The one boolean argument of every callee. Its position in the call varies by branch: it
     * comes first for type 1 and fourth for type 0.
     */
    public final boolean flag;
    /**
     * Change mask captured from the call being repeated. Twenty branches set bit 0 and pass the
     * mask through updateChangedFlags; type 15 and the default pass it unmodified as an ordinary
     * argument placed before the Composer.
     */
    public final int changed;

    /**
     * Keeps the order first, second, third, flag, which matches the argument order of branches
     * such as type 0, actionSheetTail.
     */
    public ComposeCallLambda2(Object first, Object second, Object third, boolean flag, int changed, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Takes the flag as the third value, the position it has in branches such as type 3, where
     * CatalogSortingOrganism receives the filter, the string, the flag and then the callback.
     */
    public ComposeCallLambda2(Object first, Object second, boolean flag, Object third, int changed, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Takes the flag second. This matches CheckboxImpl for type 4 and SelectAccountScreen for type
     * 15, which both take it right after their first argument.
     */
    public ComposeCallLambda2(Object first, boolean flag, Object second, Object third, int changed, int type) {
        this.type = type;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Fixes type 16 and stores the Modifier in first and the text in second. invoke then rebuilds
     * ContentElement(text, modifier, textType, flag) from second, first and third.
     */
    public ComposeCallLambda2(String text, Modifier modifier, TextType textType, boolean flag, int changed) {
        this.type = 16;
        this.second = text;
        this.first = modifier;
        this.third = textType;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Fixes type 17. It uses the same layout as the type 16 constructor, with the flag placed
     * before the TagButtonType to follow TagRightElement's parameter order.
     */
    public ComposeCallLambda2(String text, Modifier modifier, boolean flag, TagButtonType tagButtonType, int changed) {
        this.type = 17;
        this.second = text;
        this.first = modifier;
        this.flag = flag;
        this.third = tagButtonType;
        this.changed = changed;
    }

    /**
     * Fits types 18 and 19, whose callees take a text, a value, a Modifier and then the flag; the
     * Modifier still lands in first.
     */
    public ComposeCallLambda2(String text, Object third, Modifier modifier, boolean flag, int changed, int type) {
        this.type = type;
        this.second = text;
        this.third = third;
        this.first = modifier;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Fixes type 6. invoke passes second, flag, first and third to DatePickerKt.i, so the values
     * go back out in the order given here.
     */
    public ComposeCallLambda2(Function0 onClick, boolean flag, Modifier modifier, Function2 content, int changed) {
        this.type = 6;
        this.second = onClick;
        this.flag = flag;
        this.first = modifier;
        this.third = content;
        this.changed = changed;
    }

    /**
     * Puts the Modifier in first even though it is the third parameter. This matches types 2 and
     * 5, whose callees take the flag, a state value, the Modifier and a fourth value in that
     * order.
     */
    public ComposeCallLambda2(boolean flag, Object second, Modifier modifier, Object third, int changed, int type) {
        this.type = type;
        this.flag = flag;
        this.second = second;
        this.first = modifier;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Flag-first layout, matching types 1, 11 and 13, whose callees take the flag before first,
     * second and third.
     */
    public ComposeCallLambda2(boolean flag, Object first, Object second, Object third, int changed, int type) {
        this.type = type;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Only type 15 and the default forward the Integer to their callee. The other branches just
     * unbox it or call getClass on it, which throws NullPointerException if it is null.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        Unit unit;
        int type = this.type;
        int changed = this.changed;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        boolean flag = this.flag;
        switch (type) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // Sets bit 0 before the runtime adjusts the mask: a captured 6 becomes 7, and a
                // captured 0 becomes 1.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                unit = Unit.INSTANCE;
                // Anything the callee returns is dropped, and the branch returns Unit.
                ActionSheetKt.actionSheetTail((Modifier) first, (ActionSheetTokens) second, (ActionSheetColors) third, flag, composer, updateChangedFlags);
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                unit = Unit.INSTANCE;
                // Here the flag comes first, unlike in type 0, so first must hold the
                // FocusRequester, second the Function1 and third the BannerCommunicationState.
                BannerCommunicationKt.CrossButton(flag, (FocusRequester) first, (Function1) second, (BannerCommunicationState) third, composer, updateChangedFlags);
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                unit = Unit.INSTANCE;
                // The Modifier is read from first but passed third, after the flag and the
                // BasicTooltipState held in second.
                BasicTooltipKt.b(flag, (BasicTooltipState) second, (Modifier) first, (Function2) third, composer, updateChangedFlags);
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                unit = Unit.INSTANCE;
                // The Filter, the String, the flag and the Function1 go in field order, with the
                // flag third.
                CatalogSortingOrganismKt.CatalogSortingOrganism((Filter) first, (String) second, flag, (Function1) third, composer, updateChangedFlags);
                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                unit = Unit.INSTANCE;
                // CheckboxImpl gets the flag between the Modifier in first and the
                // CheckboxProperties.State in second.
                CheckboxKt.CheckboxImpl((Modifier) first, flag, (CheckboxProperties.State) second, (ToggleableState) third, composer, updateChangedFlags);
                return unit;
            }
            case 5: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                float checkboxConstant = androidx.compose.material.CheckboxKt.a;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                unit = Unit.INSTANCE;
                // The fully qualified name is needed because the app's own CheckboxKt is imported
                // under the same simple name.
                androidx.compose.material.CheckboxKt.a(flag, (ToggleableState) second, (Modifier) first, (CheckboxColors) third, composer, updateChangedFlags);
                return unit;
            }
            case 6: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                float datePickerConstant = DatePickerKt.a;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                unit = Unit.INSTANCE;
                DatePickerKt.i((Function0) second, flag, (Modifier) first, (Function2) third, composer, updateChangedFlags);
                return unit;
            }
            case 7: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                unit = Unit.INSTANCE;
                ((NotificationsSettingsTemplate) first).notificationSettingsFail((Throwable) second, (CoroutineScope) third, flag, composer, updateChangedFlags);
                return unit;
            }
            case 8: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                unit = Unit.INSTANCE;
                // The three objects are passed in field order, with the flag last.
                PinCodeInputKt.PinCodeInput((PinCodeInputProperties.State) first, (PinCodeInputColors) second, (PinCodeInputTokens) third, flag, composer, updateChangedFlags);
                return unit;
            }
            case 9: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                unit = Unit.INSTANCE;
                ShowcasesChannelRowKt.ShowcasesChannelMolecule((Modifier) first, (Channel) second, flag, (Function0) third, composer, updateChangedFlags);
                return unit;
            }
            case 10: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                unit = Unit.INSTANCE;
                // second is read straight from the field and passed without a cast; it holds the
                // same value as the local copy.
                SportBroadcastCardKt.TopLabels((Modifier) first, this.second, flag, (BroadcastStatus) third, composer, updateChangedFlags);
                return unit;
            }
            case 11: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                unit = Unit.INSTANCE;
                // The flag leads, followed by the controller, view state and callbacks from first,
                // second and third.
                SportGroupSuccessViewKt.SportGroupSuccessView(flag, (ShowcasesController) first, (SportGroupSuccessViewState) second, (SportGroupSuccessViewCallbacks) third, composer, updateChangedFlags);
                return unit;
            }
            case 12: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                unit = Unit.INSTANCE;
                // The States value from first and the SubscriptionTab from second come before the
                // flag, and third supplies the Function1.
                SubscriptionTabsKt.renderTabsByState((States) first, (SubscriptionTab) second, flag, (Function1) third, composer, updateChangedFlags);
                return unit;
            }
            case 13: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                unit = Unit.INSTANCE;
                // All three objects here are lambdas: a Function0, a Function3 and a Function2,
                // passed after the flag.
                TabletModalDialogKt.TabletModalDialog(flag, (Function0) first, (Function3) second, (Function2) third, composer, updateChangedFlags);
                return unit;
            }
            case 14: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                float timePickerConstant = TimePickerKt.a;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                unit = Unit.INSTANCE;
                // Same layout as type 0: the Modifier, AnalogTimePickerState and TimePickerColors
                // come from first to third, with the flag last.
                TimePickerKt.ClockFace((Modifier) first, (AnalogTimePickerState) second, (TimePickerColors) third, flag, composer, updateChangedFlags);
                return unit;
            }
            case 15: {
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                // The captured mask goes through unmodified before the Composer, the incoming
                // Integer goes last, and SelectAccountScreen's return value becomes invoke's
                // result.
                return SelectAccountScreenKt.SelectAccountScreen((List) first, flag, (Function0) second, (Function1) third, changed, composer, intValue);
            }
            case 16: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                unit = Unit.INSTANCE;
                ListItemsContentElementsKt.ContentElement((String) second, (Modifier) first, (TextType) third, flag, composer, updateChangedFlags);
                return unit;
            }
            case 17: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                unit = Unit.INSTANCE;
                ListItemsRightElementsKt.TagRightElement((String) second, (Modifier) first, flag, (TagButtonType) third, composer, updateChangedFlags);
                return unit;
            }
            case 18: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                unit = Unit.INSTANCE;
                // Types 18 and 19 share one layout: text in second, an extra value in third, the
                // Modifier in first and the flag last. Only the class in third differs, a Color
                // here and a String for type 19.
                ListItemsRightElementsKt.LinkRightElement((String) second, (Color) third, (Modifier) first, flag, composer, updateChangedFlags);
                return unit;
            }
            case 19: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                unit = Unit.INSTANCE;
                ListItemsRightElementsKt.DetailRightElement((String) second, (String) third, (Modifier) first, flag, composer, updateChangedFlags);
                return unit;
            }
            case 20: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                unit = Unit.INSTANCE;
                // Two Lists from first and second, then the TextStyle and the flag.
                TabBarKt.baseTabBar((List) first, (List) second, (TextStyle) third, flag, composer, updateChangedFlags);
                return unit;
            }
            // Reached by any type outside 0–20. Like type 15, it forwards the captured mask and
            // the incoming Integer and returns the callee's result.
            default: {
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                return EmailConfirmScreenKt.EmailConfirmScreen((String) first, (String) second, flag, (Function1) third, changed, composer, intValue);
            }
        }
    }
}
