/*
 * Stores up to three captured arguments and a flags int, tagged with a case number, in one
 * Function2 that Compose calls with a Composer and an Integer to run one of thirty composable
 * calls again. The constructors only fill the fields. invoke switches on caseIndex, casts first,
 * second and third to the types that branch's target takes, and calls it. Branches 0 to 19 set bit
 * 0 of the stored flags, pass them through updateChangedFlags and return Unit. The remaining
 * branches hand the stored flags, the Composer and the Integer straight to the target and return
 * what it returns.
 */
package valvovia;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.collections.immutable.ImmutableList;

import one.premier.base.composekit.presentationlayer.utils.VisibilityTrackerKt;
import one.premier.feature.showcases.ui.mobile.rows.sportbanner.SportBannerRowKt;
import one.premier.features.catalog.presentationlayer.WatchAllCatalogState;
import one.premier.features.shorts.presentationlayer.stores.ShortsStore;
import one.premier.features.showcases.core.presentationlayer.sections.sportbanner.SportBannerSectionState;
import one.premier.handheld.presentationlayer.compose.organisms.catalog.SortingDropdownKt;
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.TransitionSuccessDialogOrganismKt;
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.TransitionToPremierStartSuccessState;
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ViewingProgressModalActionsKt;
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ViewingProgressModalActionsState;
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ViewingProgressPopupActionsKt;
import one.premier.handheld.presentationlayer.compose.organisms.showcases.ViewingProgressPopupActionsState;
import one.premier.handheld.presentationlayer.compose.pages.sportevents.SportEventsPage;
import one.premier.handheld.presentationlayer.compose.templates.catalog.WatchAllTemplate;
import one.premier.handheld.presentationlayer.compose.templates.shorts.ShortsMainScreenTemplate;
import one.premier.handheld.presentationlayer.dialogs.payment.ui.UnitedSuccessPaymentOrganismKt;
import one.premier.ui_core.button.ButtonParams;
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration;
import one.premier.ui_mobile.molecules.tab.TabKt;
import one.premier.ui_mobile.molecules.tab.TabProperties;
import one.premier.ui_mobile.molecules.textarea.TextAreaColors;
import one.premier.ui_mobile.molecules.textarea.TextAreaKt;
import one.premier.ui_mobile.molecules.textarea.TextAreaTokens;
import one.premier.ui_mobile.molecules.widgettv.WidgetTVImplKt;
import one.premier.ui_mobile.organisms.actionsheet.ActionSheetList;
import one.premier.ui_mobile.organisms.tooltip.TooltipKt;
import one.premier.ui_tv.molecules.widgettv.WidgetTVColors;
import one.premier.ui_tv.molecules.widgettv.WidgetTVKt;
import one.premier.ui_tv.molecules.widgettv.WidgetTVTokens;

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider;
import ru.evtatia.sdk.auth.finishing.failure.presentation.AuthFinishingFailureScreenKt;
import ru.evtatia.sdk.auth.finishing.failure.presentation.AuthFinishingFailureUiState;
import ru.evtatia.sdk.auth.finishing.success.presentation.AuthFinishingSuccessScreenKt;
import ru.evtatia.sdk.auth.finishing.success.presentation.AuthFinishingSuccessUiState;
import ru.evtatia.sdk.auth.loading.presentation.AuthLoadingScreenKt;
import ru.evtatia.sdk.auth.loading.presentation.AuthLoadingUiState;
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.OpenSocialAccountDialogKt;
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.UnbindSocialAccountDialogKt;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangeEmailSuccessBottomSheetData;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangeEmailSuccessBottomSheetKt;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangePhoneSuccessBottomSheetData;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangePhoneSuccessBottomSheetKt;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.SocialAccountBindingBottomSheetData;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.SocialAccountBindingBottomSheetKt;
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateScreenKt;
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateUiState;

public final class ComposeRecomposeFunction implements Function2 {
    /**
     * Chooses the branch in invoke; 0 to 28 have their own branches and every other value,
     * including 29, falls to the password-create branch.
     */
    public final int caseIndex;
    /**
     * first, second and third have no fixed types: each branch casts them differently, so the
     * constructor caller must store them in the order and types that the chosen branch expects, or
     * invoke throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * In branches 0 to 19 this is the changed mask that is forwarded after bit 0 is set; in
     * branches 20 and above it is passed unchanged as its own argument, ahead of the Composer.
     */
    public final int flags;

    /**
     * General form used for every case except 5: flags comes first, then the case number, then the
     * three captured arguments in the order the branch reads them.
     */
    public ComposeRecomposeFunction(int flags, int caseIndex, Object first, Object second, Object third) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Case 5 form. The string goes into second and the configuration into third, which is the
     * order case 5 casts them back, so swapping these assignments would break that branch.
     */
    public ComposeRecomposeFunction(SportEventsPage page, DeviceScreenConfiguration configuration, String param2, int flags) {
        this.caseIndex = 5;
        this.first = page;
        this.third = configuration;
        this.second = param2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Reads every field into a local once before dispatching; every branch casts p1 to
        // Composer and p2 to Integer, so other argument types throw.
        int caseIndex = this.caseIndex;
        int flags = this.flags;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (caseIndex) {
            case 0: {
                ShortsMainScreenTemplate template = (ShortsMainScreenTemplate) first;
                ShortsStore.State state = (ShortsStore.State) second;
                DeviceScreenConfiguration config = (DeviceScreenConfiguration) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Bit 0 is set on the stored mask before updateChangedFlags; for example, flags 6
                // is passed on as 7. Every branch up to 19 repeats this step.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Content is an instance method, so the template itself must be captured in first;
                // case 17 has the same call shape for the watch-all template.
                template.Content(state, config, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                SnackbarData snackbarData = (SnackbarData) first;
                Modifier modifier = (Modifier) second;
                Function3 function3 = (Function3) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Material 3 snackbar host. Case 2 makes the same call on the
                // androidx.compose.material package, and the two differ only in which SnackbarData
                // type first must hold.
                SnackbarHostKt.a(snackbarData, modifier, function3, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.material.SnackbarData snackbarData = (androidx.compose.material.SnackbarData) first;
                Modifier modifier = (Modifier) second;
                Function3 function3 = (Function3) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Same argument order as case 1: data, modifier, then the Function3 content.
                androidx.compose.material.SnackbarHostKt.a(snackbarData, modifier, function3, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                ActionSheetList.RadioButtons buttons = (ActionSheetList.RadioButtons) first;
                Rect rect = (Rect) second;
                Function0 function0 = (Function0) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // The radio-button list, the anchor Rect and a Function0 go to SortingDropdown in
                // that order.
                SortingDropdownKt.SortingDropdown(buttons, rect, function0, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                LazyListState listState = (LazyListState) first;
                SportBannerSectionState bannerState = (SportBannerSectionState) second;
                ImmutableList items = (ImmutableList) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // The list state, banner section state and item list are passed on in the order
                // they were captured.
                SportBannerRowKt.firstVisibleLaunchedMainEffect(listState, bannerState, items, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                SportEventsPage page = (SportEventsPage) first;
                DeviceScreenConfiguration config = (DeviceScreenConfiguration) third;
                String param2 = (String) second;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int unused = SportEventsPage.$stable;
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // renderBackground is called on the page held in first, with configuration before
                // the string, even though the string is stored in second.
                page.renderBackground(config, param2, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                Modifier modifier = (Modifier) first;
                TabProperties.Type type = (TabProperties.Type) second;
                TabProperties.Size size = (TabProperties.Size) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // The tab skeleton takes the modifier, then type and size; case 7 and case 19
                // follow the same modifier-tokens-colors pattern for other skeletons.
                TabKt.Skeleton(modifier, type, size, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                Modifier modifier = (Modifier) first;
                TextAreaTokens tokens = (TextAreaTokens) second;
                TextAreaColors colors = (TextAreaColors) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Text-area skeleton: modifier, tokens, colors.
                TextAreaKt.Skeleton(modifier, tokens, colors, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                TextLinkScope linkScope = (TextLinkScope) first;
                Object[] linkRanges = (Object[]) second;
                Function1 function1 = (Function1) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // The link scope is the receiver, and the Object array and the Function1 are its
                // arguments.
                linkScope.a(linkRanges, function1, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                Function2 function2a = (Function2) first;
                Function2 function2b = (Function2) second;
                Function3 function3 = (Function3) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Both Function2 slots and the Function3 are forwarded in captured order to the
                // custom time-picker layout.
                TimePickerDialogKt.TimePickerCustomLayout(function2a, function2b, function3, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                String str1 = (String) first;
                String str2 = (String) second;
                Function1 function1 = (Function1) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Two strings and a Function1 go to TooltipText; case 10 and case 11 both call
                // into TooltipKt but with different argument types.
                TooltipKt.TooltipText(str1, str2, function1, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                Modifier modifier = (Modifier) first;
                ButtonParams params1 = (ButtonParams) second;
                ButtonParams params2 = (ButtonParams) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Two ButtonParams follow the modifier; their order in second and third is the
                // order ButtonItems receives them.
                TooltipKt.ButtonItems(modifier, params1, params2, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 12: {
                TransitionToPremierStartSuccessState state = (TransitionToPremierStartSuccessState) first;
                Function0 onViewedAction = (Function0) second;
                Function0 onClickExit = (Function0) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // The state, the viewed callback and the exit callback are passed on in captured
                // order.
                TransitionSuccessDialogOrganismKt.TransitionToPremierStartSuccessDialogOrganism(state, onViewedAction, onClickExit, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 13: {
                String str1 = (String) first;
                String str2 = (String) second;
                Function0 function0 = (Function0) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // Two strings and a Function0 go to the payment success organism.
                UnitedSuccessPaymentOrganismKt.UnitedSuccessPaymentOrganism(str1, str2, function0, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 14: {
                ViewingProgressModalActionsState state = (ViewingProgressModalActionsState) first;
                Function2 onSubmitDateChange = (Function2) second;
                Function1 onSnackbarAction = (Function1) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // The modal variant takes a Function2 for the date change in second; case 15 has
                // the same shape for the popup variant, with a spinner callback.
                ViewingProgressModalActionsKt.ViewingProgressModalActions(state, onSubmitDateChange, onSnackbarAction, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 15: {
                ViewingProgressPopupActionsState state = (ViewingProgressPopupActionsState) first;
                Function2 onSpinnerAction = (Function2) second;
                Function1 onSnackbarAction = (Function1) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // State first, then the Function2 and the Function1 snackbar callback.
                ViewingProgressPopupActionsKt.ViewingProgressPopupActions(state, onSpinnerAction, onSnackbarAction, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 16: {
                // first is forwarded without a cast, so any object works as the tracking id here.
                Object viewTrackingId = first;
                Function1 onVisibleAction = (Function1) second;
                Function2 content = (Function2) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // The id, the visibility callback and the Function2 content go to
                // VisibilityTracker in that order.
                VisibilityTrackerKt.VisibilityTracker(viewTrackingId, onVisibleAction, content, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 17: {
                WatchAllTemplate template = (WatchAllTemplate) first;
                WatchAllCatalogState state = (WatchAllCatalogState) second;
                DeviceScreenConfiguration config = (DeviceScreenConfiguration) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // WatchAllTemplate receiver with its catalog state and screen configuration.
                template.Content(state, config, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 18: {
                String text = (String) first;
                State valuePulse = (State) second;
                Function0 function0 = (Function0) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // A string, a State and a Function0 are passed to textContent.
                WidgetTVImplKt.textContent(text, valuePulse, function0, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 19: {
                Modifier modifier = (Modifier) first;
                WidgetTVTokens tokens = (WidgetTVTokens) second;
                WidgetTVColors colors = (WidgetTVColors) third;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // TV widget skeleton: modifier, tokens, colors, the same layout as case 7.
                WidgetTVKt.skeleton(modifier, tokens, colors, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 20: {
                AuthFinishingFailureUiState.Content state = (AuthFinishingFailureUiState.Content) first;
                Function0 onActionClick = (Function0) second;
                Function0 onBackClick = (Function0) third;
                Composer composer = (Composer) p1;
                // p2 is unboxed here, unlike in the earlier branches, because from this branch on
                // its value is forwarded to the target.
                int intValue = (Integer) p2;
                // The argument order changes from here on: the three captured values, then the
                // stored flags, then the Composer, then the unboxed Integer. The target's return
                // value goes back to the caller as it is, instead of Unit.INSTANCE.
                return AuthFinishingFailureScreenKt.a(state, onActionClick, onBackClick, flags, composer, intValue);
            }
            case 21: {
                AuthFinishingSuccessUiState.Error state = (AuthFinishingSuccessUiState.Error) first;
                Function0 onActionClick = (Function0) second;
                Function0 onBackClick = (Function0) third;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // Same order as case 20, but first must be the success screen's Error state; case
                // 22 takes the Content state and calls a different function in the same file.
                return AuthFinishingSuccessScreenKt.b(state, onActionClick, onBackClick, flags, composer, intValue);
            }
            case 22: {
                AuthFinishingSuccessUiState.Content state = (AuthFinishingSuccessUiState.Content) first;
                Function0 onActionClick = (Function0) second;
                Function0 onBackClick = (Function0) third;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                return AuthFinishingSuccessScreenKt.e(state, onActionClick, onBackClick, flags, composer, intValue);
            }
            case 23: {
                AuthLoadingUiState.Error state = (AuthLoadingUiState.Error) first;
                Function0 onPositiveClick = (Function0) second;
                Function0 onNegativeClick = (Function0) third;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // The loading error state with positive and negative callbacks, forwarded in that
                // order before flags.
                return AuthLoadingScreenKt.b(state, onPositiveClick, onNegativeClick, flags, composer, intValue);
            }
            case 24: {
                OauthServiceProvider serviceProvider = (OauthServiceProvider) first;
                Function0 oauthLoginClick = (Function0) second;
                Function0 onClose = (Function0) third;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // The provider, the login callback and the close callback, then flags, Composer
                // and Integer.
                return OpenSocialAccountDialogKt.a(serviceProvider, oauthLoginClick, onClose, flags, composer, intValue);
            }
            case 25: {
                String serverTitle = (String) first;
                Function0 onClick = (Function0) second;
                Function0 onClose = (Function0) third;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // A String title instead of a provider, with the same callback-then-close order as
                // case 24.
                return UnbindSocialAccountDialogKt.a(serverTitle, onClick, onClose, flags, composer, intValue);
            }
            case 26: {
                ChangeEmailSuccessBottomSheetData model = (ChangeEmailSuccessBottomSheetData) first;
                SheetState sheetState = (SheetState) second;
                Function0 onClose = (Function0) third;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // Cases 26 to 28 share one shape, data model, SheetState and a Function0, and each
                // calls function b of its own bottom-sheet file.
                return ChangeEmailSuccessBottomSheetKt.b(model, sheetState, onClose, flags, composer, intValue);
            }
            case 27: {
                ChangePhoneSuccessBottomSheetData model = (ChangePhoneSuccessBottomSheetData) first;
                SheetState sheetState = (SheetState) second;
                Function0 action = (Function0) third;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                return ChangePhoneSuccessBottomSheetKt.b(model, sheetState, action, flags, composer, intValue);
            }
            case 28: {
                SocialAccountBindingBottomSheetData model = (SocialAccountBindingBottomSheetData) first;
                SheetState sheetState = (SheetState) second;
                Function0 action = (Function0) third;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // The social-account binding sheet takes the same model-sheet-action order as
                // cases 26 and 27.
                return SocialAccountBindingBottomSheetKt.b(model, sheetState, action, flags, composer, intValue);
            }
            default: {
                // Reached for 29 and for any number without its own branch. The cast throws
                // ClassCastException unless first is null or a PasswordCreateUiState.Content.
                PasswordCreateUiState.Content state = (PasswordCreateUiState.Content) first;
                MutableState offers = (MutableState) second;
                Function1 onSubmit = (Function1) third;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // A MutableState in second and a Function1 submit callback in third are forwarded,
                // then flags, Composer and the Integer.
                return PasswordCreateScreenKt.c(state, offers, onSubmit, flags, composer, intValue);
            }
        }
    }
}
