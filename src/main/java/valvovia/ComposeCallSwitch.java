/*
 * Stores one composable call, with up to four captured arguments and a changed-flag word, as a
 * Function2 that takes a Composer and an Integer so the call can be re-run later. The caseIndex
 * fixed at construction chooses one of 30 targets inside invoke. The four argument slots are
 * untyped, and each case casts them to whatever its target expects, so a slot holding the wrong
 * type fails with ClassCastException only when invoke runs. Cases 0 to 16 re-run their target with
 * adjusted flags and return Unit. Cases 17 to 28 and the default pass the raw flags and the
 * incoming integer to a helper and return that helper's result.
 */
package valvovia;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.input.TextFieldValue;

import gpm.tnt_premier.features.account.objects.ProfileListEntity;
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ReceiveChannel;

import one.premier.composeatomic.tv.widgets.TvProcessingLargeViewKt;
import one.premier.feature.sport.entity.SportEvent;
import one.premier.feature.sport.impl.presentationlayer.stores.SportEventState;
import one.premier.features.specialoffer.presentation.SpecialOfferDialogContentKt;
import one.premier.features.specialoffer.presentation.SpecialOfferState;
import one.premier.features.userreactions.presentationlayer.stores.UserReactionsStore;
import one.premier.handheld.presentationlayer.compose.organisms.profile.ProfileListOrganismKt;
import one.premier.handheld.presentationlayer.compose.pages.SelectFromListBottomSheetPage;
import one.premier.handheld.presentationlayer.compose.pages.sportevents.SportEventsPage;
import one.premier.handheld.presentationlayer.compose.templates.SearchListener;
import one.premier.handheld.presentationlayer.compose.templates.SearchTemplateKt;
import one.premier.ui.subscriptions.handheld.entity.DeepLinkSubscriptionsType;
import one.premier.ui.subscriptions.handheld.impl.SubscriptionsHandheldUiFeatureImpl;
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration;
import one.premier.ui_mobile.atoms.switcher.SwitcherKt;
import one.premier.ui_mobile.atoms.switcher.SwitcherProperties;
import one.premier.ui_mobile.molecules.programtv.ProgramTVColors;
import one.premier.ui_mobile.molecules.programtv.ProgramTVKt;
import one.premier.ui_mobile.molecules.programtv.ProgramTVProperties;
import one.premier.ui_mobile.molecules.programtv.ProgramTVTokens;
import one.premier.ui_mobile.organisms.sportcard.SportCardColors;
import one.premier.ui_mobile.organisms.sportcard.SportCardKt;
import one.premier.ui_mobile.organisms.sportcard.SportCardProperties;
import one.premier.ui_mobile.organisms.sportcard.SportCardTokens;
import one.premier.ui_mobile.organisms.tariffcard.TariffCardKt;
import one.premier.ui_mobile.organisms.tariffcard.TariffCardProperties;
import one.premier.ui_tv.atoms.radiobutton.RadioButtonColors;
import one.premier.ui_tv.atoms.radiobutton.RadioButtonKt;
import one.premier.ui_tv.atoms.radiobutton.RadioButtonProperties;
import one.premier.ui_tv.atoms.radiobutton.RadioButtonTokens;
import one.premier.ui_tv.atoms.switcher.SwitcherColors;
import one.premier.ui_tv.atoms.switcher.SwitcherTokens;
import one.premier.ui_tv.molecules.status.StatusColors;
import one.premier.ui_tv.molecules.status.StatusKt;
import one.premier.ui_tv.molecules.status.StatusProperties;
import one.premier.ui_tv.molecules.status.StatusTokens;
import one.premier.ui_tv.molecules.tab.TabColors;
import one.premier.ui_tv.molecules.tab.TabKt;
import one.premier.ui_tv.molecules.tab.TabProperties;
import one.premier.ui_tv.molecules.tab.TabTokens;
import one.premier.ui_tv.molecules.widgettv.WidgetTVColors;
import one.premier.ui_tv.molecules.widgettv.WidgetTVKt;
import one.premier.ui_tv.molecules.widgettv.WidgetTVProperties;
import one.premier.ui_tv.molecules.widgettv.WidgetTVTokens;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.api.account.model.UserAccount;
import ru.evtatia.sdk.auth.api.model.Failure;
import ru.evtatia.sdk.auth.auxToken.presentation.AuxTokenIssueScreenKt;
import ru.evtatia.sdk.auth.auxToken.presentation.AuxTokenIssueUiState;
import ru.evtatia.sdk.auth.confirmationHelp.presentation.ConfirmationHelpScreenKt;
import ru.evtatia.sdk.auth.confirmationHelp.presentation.ConfirmationHelpUiState;
import ru.evtatia.sdk.auth.email.confirm.presentation.EmailConfirmScreenKt;
import ru.evtatia.sdk.auth.email.confirm.presentation.EmailConfirmUiState;
import ru.evtatia.sdk.auth.nickname.presentation.NicknameScreenKt;
import ru.evtatia.sdk.auth.nickname.presentation.NicknameUiState;
import ru.evtatia.sdk.auth.oauth.failure.presentation.OauthFailureScreenKt;
import ru.evtatia.sdk.auth.oauth.failure.presentation.OauthFailureUiState;
import ru.evtatia.sdk.auth.passport.presentation.PassportProfileScreenKt;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheetData;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheetKt;
import ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishControllerKt;
import ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishScreenKt;
import ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishUiState;
import ru.evtatia.sdk.auth.phone.countries.presentation.PhoneCountriesScreenKt;
import ru.evtatia.sdk.auth.phone.countries.presentation.PhoneCountriesUiState;
import ru.evtatia.sdk.auth.qrAuth.failure.presentation.QrAuthFailureControllerKt;
import ru.evtatia.sdk.auth.qrAuth.failure.presentation.QrAuthFailureScreenKt;
import ru.evtatia.sdk.auth.qrAuth.failure.presentation.QrAuthFailureUiState;
import ru.evtatia.sdk.march.RuntimeViewModel;

/**
 * Instances are immutable, since all six fields are final and set once in a constructor, so one
 * instance can be invoked any number of times with different Composer objects.
 */
public final class ComposeCallSwitch implements Function2 {
    /**
     * Any value from 0 to 28 reaches its own case, and every other value, including negative ones,
     * falls through to the default branch.
     */
    public final int caseIndex;
    /**
     * The slots arg1 to arg4 are positional. Their names do not fix a parameter position: case 5
     * passes arg3 before arg2, and case 19 passes arg4 before arg3.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    /**
     * Cases 0 to 16 always OR this value with 1 before use. Cases 17 onward hand it over
     * unchanged, next to the integer given to invoke.
     */
    public final int changedFlags;

    /**
     * Stores each parameter in the slot of the same name, so the parameter order matches the call
     * order of cases such as 0, 1 and 17.
     */
    public ComposeCallSwitch(Object arg1, Object arg2, Object arg3, Object arg4, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.changedFlags = changedFlags;
    }

    /**
     * Parameter order is arg1, arg2, arg4, then arg3. This matches the argument order that cases
     * 19, 21, 24 and 27 pass to their helpers, so the constructor arguments read in the same order
     * as the eventual call. The Function0 type of the fourth parameter separates this overload
     * from the first one.
     */
    public ComposeCallSwitch(Object arg1, Object arg2, Object arg4, Function0 arg3, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg4 = arg4;
        this.arg3 = arg3;
        this.changedFlags = changedFlags;
    }

    /**
     * Parameter order is arg1, arg3, arg2, arg4, which matches the calls in cases 5 and 23.
     * Because three of the parameters are typed Function0, Java picks this overload when the last
     * three arguments are statically function values.
     */
    public ComposeCallSwitch(Object arg1, Function0 arg3, Function0 arg2, Function0 arg4, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg2 = arg2;
        this.arg4 = arg4;
        this.changedFlags = changedFlags;
    }

    /**
     * obj is cast to Composer and obj2 is unboxed as an Integer in every branch, so a null or
     * non-Integer second argument throws before any UI code runs.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every branch returns, so control never leaves the switch.
        switch (this.caseIndex) {
            case 0:
                // In the first 17 cases the unboxed integer is read only to force the cast and is
                // then discarded. The callee gets its flags from changedFlags instead.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting the lowest bit, which Compose reads as a force flag, keeps the restarted
                // call from being skipped on unchanged parameters. For example, changedFlags 6
                // becomes 7 before updateChangedFlags adjusts the remaining bits.
                ProfileListOrganismKt.ProfileListOrganism((ProfileListEntity) this.arg1, (DeviceScreenConfiguration) this.arg2, (Function0) this.arg3, (Function1) this.arg4, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                // The target returns nothing, so invoke reports completion with the shared Unit
                // instance.
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The String in arg1 comes first here, followed by the state, colors and tokens
                // objects, in the order this target expects.
                ProgramTVKt.time((String) this.arg1, (ProgramTVProperties.State) this.arg2, (ProgramTVColors) this.arg3, (ProgramTVTokens) this.arg4, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // arg4 is unboxed as a Boolean when passed to the target, so a null in that slot
                // would throw there.
                RadioButtonKt.RadioButtonImpl((RadioButtonProperties.State) this.arg1, (RadioButtonColors) this.arg2, (RadioButtonTokens) this.arg3, (Boolean) this.arg4, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).intValue();
                // This case casts obj inline rather than through a local, which behaves the same
                // as the other cases.
                SearchTemplateKt.c((Modifier) this.arg1, (TextFieldValue) this.arg2, (String) this.arg3, (SearchListener) this.arg4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                // arg1 holds the receiver object, so only arg2 to arg4 are actual parameters of
                // the called member.
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((SelectFromListBottomSheetPage) this.arg1).SelectFromListBottomSheetContent((UserReactionsStore.State) this.arg2, (String) this.arg3, (ImmutableList) this.arg4, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // arg3 is passed before arg2, following the third constructor's parameter order.
                // Swapping them would exchange two Function0 callbacks without any type error.
                SpecialOfferDialogContentKt.SpecialOfferDialogContent((SpecialOfferState) this.arg1, (Function0) this.arg3, (Function0) this.arg2, (Function0) this.arg4, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The first four arguments here are tokens, colors, modifier and size, in that
                // order.
                SportCardKt.SportCardSkeleton((SportCardTokens) this.arg1, (SportCardColors) this.arg2, (Modifier) this.arg3, (SportCardProperties.Size) this.arg4, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                // As in case 4, arg1 is the receiver page object and arg2 to arg4 are the
                // arguments for its render member.
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((SportEventsPage) this.arg1).renderSuccess((DeviceScreenConfiguration) this.arg2, (SportEventState) this.arg3, (SportEvent) this.arg4, composer7, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 8:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Uses the TV status package imported at the top of the file.
                StatusKt.statusImpl((String) this.arg1, (StatusProperties.State) this.arg2, (StatusTokens) this.arg3, (StatusColors) this.arg4, composer8, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 9:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The mobile status package shares its simple names with the imported TV one, so
                // every type here is fully qualified to reach the other implementation.
                one.premier.ui_mobile.molecules.status.StatusKt.statusImpl((String) this.arg1, (one.premier.ui_mobile.molecules.status.StatusProperties.State) this.arg2, (one.premier.ui_mobile.molecules.status.StatusTokens) this.arg3, (one.premier.ui_mobile.molecules.status.StatusColors) this.arg4, composer9, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 10:
                // arg1 holds the receiver object. arg3 is cast to Function2 and arg4 to Function1,
                // so the two callbacks cannot be swapped silently.
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((SubscriptionsHandheldUiFeatureImpl) this.arg1).Content((DeepLinkSubscriptionsType) this.arg2, (Function2) this.arg3, (Function1) this.arg4, composer10, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 11:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                // This calls the mobile switcher imported at the top, whose parameters are
                // modifier, state, Boolean and callback.
                SwitcherKt.SwitcherImpl((Modifier) this.arg1, (SwitcherProperties.State) this.arg2, (Boolean) this.arg3, (Function1) this.arg4, composer11, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 12:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The TV switcher has the same simple class names as the imported mobile one, so
                // it is fully qualified. Its parameter order differs as well, with state first and
                // no modifier.
                one.premier.ui_tv.atoms.switcher.SwitcherKt.switchImpl((one.premier.ui_tv.atoms.switcher.SwitcherProperties.State) this.arg1, (Boolean) this.arg2, (SwitcherTokens) this.arg3, (SwitcherColors) this.arg4, composer12, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 13:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                // A Modifier in arg1 leads here, followed by colors, tokens and the tab type.
                TabKt.skeleton((Modifier) this.arg1, (TabColors) this.arg2, (TabTokens) this.arg3, (TabProperties.Type) this.arg4, composer13, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 14:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                // arg3 is cast to ImmutableList from the kotlinx collections library, so an
                // ordinary mutable list in that slot would fail the cast.
                TariffCardKt.priceAddTextBlock((TariffCardProperties.Size) this.arg1, (String) this.arg2, (ImmutableList) this.arg3, (Function1) this.arg4, composer14, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 15:
                ((Integer) obj2).intValue();
                // arg2 carries the Throwable to be shown, and arg1 carries the FocusRequester
                // handed to the same call.
                TvProcessingLargeViewKt.showError((FocusRequester) this.arg1, (Throwable) this.arg2, (IErrorHandler) this.arg3, (Function1) this.arg4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 16:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The picture type object sits in arg3 and a String in arg4, after the tokens and
                // colors.
                WidgetTVKt.pictureType((WidgetTVTokens) this.arg1, (WidgetTVColors) this.arg2, (WidgetTVProperties.Type.Picture) this.arg3, (String) this.arg4, composer15, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 17:
                // From here on, the flags and the incoming integer are passed separately and
                // unmodified, and the helper's own return value is returned instead of
                // Unit.INSTANCE.
                return AuxTokenIssueScreenKt.f((ColumnScope) this.arg1, (AuxTokenIssueUiState.Content) this.arg2, (Function0) this.arg3, (Function0) this.arg4, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 18:
                // arg2 is cast to ReceiveChannel, and the two callbacks follow in slot order arg3
                // then arg4.
                return ConfirmationHelpScreenKt.c((ConfirmationHelpUiState) this.arg1, (ReceiveChannel) this.arg2, (Function0) this.arg3, (Function0) this.arg4, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 19:
                // The helper takes arg4 before arg3, following the second constructor's parameter
                // order.
                return EmailConfirmScreenKt.h((EmailConfirmUiState.Content) this.arg1, (RemoteConfig) this.arg2, (String) this.arg4, (Function0) this.arg3, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 20:
                // This is a different helper in the same email-confirm screen as case 19. It uses
                // plain slot order, with a product type in arg2.
                return EmailConfirmScreenKt.c((EmailConfirmUiState) this.arg1, (Config.ProductType) this.arg2, (Function0) this.arg3, (Function0) this.arg4, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 21:
                // A Function1 from arg4 comes before the Function0 from arg3. Mixing up these
                // slots fails at the cast rather than at compile time.
                return NicknameScreenKt.b((NicknameUiState.Content) this.arg1, (String) this.arg2, (Function1) this.arg4, (Function0) this.arg3, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 22:
                // This uses the same argument layout as case 22's neighbours 18 and 26: state,
                // receive channel, then two Function0 callbacks.
                return OauthFailureScreenKt.a((OauthFailureUiState) this.arg1, (ReceiveChannel) this.arg2, (Function0) this.arg3, (Function0) this.arg4, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 23:
                // Like case 5, this passes arg3 before arg2, so both Function0 callbacks depend on
                // the third constructor's ordering.
                return PassportProfileScreenKt.g((UserAccount) this.arg1, (Function0) this.arg3, (Function0) this.arg2, (Function0) this.arg4, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 24:
                // The Channel in arg4 is passed before the Function0 in arg3, matching the second
                // constructor.
                return EmailTechnicalSupportBottomSheetKt.b((EmailTechnicalSupportBottomSheetData) this.arg1, (SheetState) this.arg2, (Channel) this.arg4, (Function0) this.arg3, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 25:
                // arg1 is a runtime view model rather than a UI state, and arg4 is a Function1
                // callback.
                return PasswordFinishControllerKt.a((RuntimeViewModel) this.arg1, (ProcessType) this.arg2, (Function0) this.arg3, (Function1) this.arg4, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 26:
                // The argument layout matches case 18: state, receive channel and two callbacks in
                // slot order.
                return PasswordFinishScreenKt.b((PasswordFinishUiState) this.arg1, (ReceiveChannel) this.arg2, (Function0) this.arg3, (Function0) this.arg4, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 27:
                // A SheetState sits in arg2, and the Function1 from arg4 is passed before the
                // Function0 from arg3.
                return PhoneCountriesScreenKt.a((PhoneCountriesUiState.Content) this.arg1, (SheetState) this.arg2, (Function1) this.arg4, (Function0) this.arg3, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 28:
                // This uses the same view-model-first layout as case 25, with a Failure value in
                // arg2.
                return QrAuthFailureControllerKt.b((RuntimeViewModel) this.arg1, (Failure) this.arg2, (Function0) this.arg3, (Function1) this.arg4, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Catches every caseIndex that has no case of its own, so an out-of-range value
                // renders this screen instead of throwing.
                return QrAuthFailureScreenKt.a((QrAuthFailureUiState.Content) this.arg1, (ReceiveChannel) this.arg2, (Function0) this.arg3, (Function0) this.arg4, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
