/*
 * Restarts one of thirty composable calls with three captured objects, a changed-flags int and the
 * Composer passed in, and returns Unit so Compose can replay the call when its scope recomposes.
 * The classId chosen at construction selects the callee in invoke. Each case casts arg1, arg2 and
 * arg3 to that callee's parameter types, so a lambda built with a classId that does not match its
 * objects fails with ClassCastException only when it is invoked. Cases 0 to 28 are explicit, and
 * any other classId falls to the default. The three constructors differ in which slot each
 * argument fills, and that decides the argument order the callee sees.
 */
package valvovia;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.retain.RetainedValuesStoreRegistry;
import androidx.compose.ui.Modifier;

import gpm.tnt_premier.objects.Film;
import gpm.tnt_premier.uikit.presentationlayer.widgets.IErrorHandler;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.feature.showcases.ui.mobile.rows.promo.PromoBigSquareRowKt;
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.ProfileDownloadedSeriesScreenRootViewKt;
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.ProfileDownloadedSeriesScreenCallbacks;
import one.premier.features.pincode.presentation.stores.ProfileSettingsPinCodeStore;
import one.premier.features.pincode.presentation.stores.RequestOtpStore;
import one.premier.features.player.PlayerContentKt;
import one.premier.features.player.PlayerLayoutKt;
import one.premier.features.player.controls.PlaybackControlsParams;
import one.premier.features.player.controls.PlayerControlsKt;
import one.premier.features.player.data.errors.PlayerError;
import one.premier.features.player.data.errors.PlayerStub;
import one.premier.features.player.settings.MobilePlayerSettingsUiEventsListener;
import one.premier.features.player.settings.PlayerSettingsDialogOrganismKt;
import one.premier.features.player.ui.cuepoints.CuePointTokens;
import one.premier.features.player.ui.promo.PromoContentKt;
import one.premier.features.profile.presentation.stores.ProfileEditStore;
import one.premier.features.profilecreate.presentation.stores.ProfileCreateKidsStore;
import one.premier.features.profilecreate.presentation.stores.ProfileCreateStore;
import one.premier.features.search.common.presentationlayer.store.SearchState;
import one.premier.features.showcases.core.presentationlayer.sections.promo.PromoSectionState;
import one.premier.features.tvchannels.presentationlayer.stores.PlayerStyle;
import one.premier.handheld.presentationlayer.compose.organisms.channels.content.LivePlayerUiEventsListener;
import one.premier.handheld.presentationlayer.compose.organisms.channels.content.RenritecPlayerKt;
import one.premier.handheld.presentationlayer.compose.organisms.profile.ProfileAvatarListOrganismKt;
import one.premier.handheld.presentationlayer.compose.organisms.search.SearchResultOrganismKt;
import one.premier.handheld.presentationlayer.compose.templates.SearchListener;
import one.premier.handheld.presentationlayer.compose.templates.SearchTemplate;
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileCreateKidsTemplate;
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileCreateTemplate;
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileEditControlsTemplate;
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileEditTemplate;
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfilePinCodeSettingsTemplate;
import one.premier.handheld.presentationlayer.dialogs.payment.ui.PaymentChooserKt;
import one.premier.ui.subscriptions.handheld.entity.DeepLinkSubscriptionsType;
import one.premier.ui.subscriptions.handheld.impl.ui.RootViewKt;
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration;
import one.premier.ui_core.snackbar.SnackbarHostState;
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleParams;
import one.premier.ui_mobile.molecules.cellbutton.CellButtonProperties;
import one.premier.ui_mobile.molecules.programtv.ProgramTVColors;
import one.premier.ui_mobile.molecules.programtv.ProgramTVKt;
import one.premier.ui_mobile.molecules.programtv.ProgramTVTokens;
import one.premier.ui_mobile.organisms.panelheader.SectionPanelKt;
import one.premier.ui_tv.molecules.progressbar.ProgressBarColors;
import one.premier.ui_tv.molecules.progressbar.ProgressBarKt;
import one.premier.ui_tv.molecules.progressbar.ProgressBarTokens;
import one.premier.ui_tv.molecules.rating.RatingColors;
import one.premier.ui_tv.molecules.rating.RatingKt;
import one.premier.ui_tv.molecules.rating.RatingTokens;

public final class ComposeContentLambda16 implements Function2 {
    /**
     * Selects the case in invoke. The first constructor takes it from its second int, the second
     * constructor from its last int, and the third constructor fixes it at 14.
     */
    public final int classId;

    /**
     * Most callees receive this first. Cases 7, 8, 9, 11, 12, 13 and 25 use it as the receiver of
     * a template method instead, so those cases throw NullPointerException when it is null.
     */
    public final Object arg1;

    /**
     * Cast to a different type in each case. In case 19 it reaches
     * LocalRetainedValuesStoreProvider with no cast at all, so any object, including null, gets
     * through.
     */
    public final Object arg2;

    public final Object arg3;

    /**
     * Flags captured from the original call. invoke never changes this field; it only ORs bit 0
     * into a copy before calling updateChangedFlags.
     */
    public final int changed;

    /**
     * Takes changed first, then classId, then the three objects in slot order. For example, (5,
     * 26, text, params, onClick) later calls SectionCellPanel(text, params, onClick).
     */
    public ComposeContentLambda16(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.classId = i2;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.changed = i;
    }

    /**
     * Swaps the first two slots: the leading object goes to arg2 and the Modifier to arg1. This
     * matches cases 2, 3 and 22, whose callees take arg2 first and the Modifier second. For
     * instance, classId 22 built from (error, modifier, listener) calls RequirementsError(error,
     * modifier, listener).
     */
    public ComposeContentLambda16(Object obj, Modifier modifier, Object obj2, int i, int i2) {
        this.classId = i2;
        this.arg2 = obj;
        this.arg1 = modifier;
        this.arg3 = obj2;
        this.changed = i;
    }

    /**
     * Always builds the classId 14 lambda. invoke then calls skeleton(colors, tokens, modifier),
     * which puts the Modifier last even though it is stored in arg1.
     */
    public ComposeContentLambda16(ProgramTVColors arg2, ProgramTVTokens arg3, Modifier arg1, int changed) {
        this.classId = 14;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // No case uses the int argument beyond unboxing it. Every case derives its flags from the
        // changed field as updateChangedFlags(changed | 1), where bit 0 forces the restarted call
        // to run rather than be skipped.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                PaymentChooserKt.LegalInformationColumn((Modifier) this.arg1, (List) this.arg2, (Function1) this.arg3, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                PlayerContentKt.disableAdvertButton((Modifier) this.arg1, (CuePointTokens) this.arg2, (Function0) this.arg3, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                PlayerContentKt.fakeTopContent((Function0) this.arg2, (Modifier) this.arg1, (Function1) this.arg3, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                PlayerControlsKt.CenterContent2((Function0) this.arg2, (Modifier) this.arg1, (PlaybackControlsParams) this.arg3, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                PlayerLayoutKt.NotInitializedState2((PlayerStub) this.arg1, (Function0) this.arg2, (Function0) this.arg3, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                PlayerSettingsDialogOrganismKt.ItemsScreen2((String) this.arg1, (Function0) this.arg2, (MobilePlayerSettingsUiEventsListener) this.arg3, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                // arg1 is cast to Integer but not unboxed, so a null value passes straight through
                // to ProfileAvatarListOrganism.
                ProfileAvatarListOrganismKt.ProfileAvatarListOrganism((Integer) this.arg1, (List) this.arg2, (Function1) this.arg3, composer7, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Cases 7 and 8 both use a ProfileCreateKidsTemplate in arg1 and its store state in
            // arg2. Case 7 renders Content with a DeviceScreenConfiguration, while case 8 renders
            // RequestOtpContent with a second store state in arg3, so the one template needs a
            // separate lambda for each method.
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((ProfileCreateKidsTemplate) this.arg1).Content((ProfileCreateKidsStore.State) this.arg2, (DeviceScreenConfiguration) this.arg3, composer8, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((ProfileCreateKidsTemplate) this.arg1).RequestOtpContent((ProfileCreateKidsStore.State) this.arg2, (RequestOtpStore.State) this.arg3, composer9, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((ProfileCreateTemplate) this.arg1).Content((ProfileCreateStore.State) this.arg2, (DeviceScreenConfiguration) this.arg3, composer10, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                // arg1 is a Compose State passed as is and never read here, so any reading of its
                // value happens inside the callee.
                ProfileDownloadedSeriesScreenRootViewKt.ProfileDownloadedSeriesScreenRootView((State) this.arg1, (ProfileDownloadedSeriesScreenCallbacks) this.arg2, (SnackbarHostState) this.arg3, composer11, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((ProfileEditControlsTemplate) this.arg1).Content((ProfileEditStore.State) this.arg2, (DeviceScreenConfiguration) this.arg3, composer12, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((ProfileEditTemplate) this.arg1).Content((ProfileEditStore.State) this.arg2, (DeviceScreenConfiguration) this.arg3, composer13, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((ProfilePinCodeSettingsTemplate) this.arg1).Content((ProfileSettingsPinCodeStore.State) this.arg2, (DeviceScreenConfiguration) this.arg3, composer14, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProgramTVKt.skeleton((ProgramTVColors) this.arg2, (ProgramTVTokens) this.arg3, (Modifier) this.arg1, composer15, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                // arg1 is a Function0 that is handed over without being called here.
                ProgressBarKt.progressLine((Function0) this.arg1, (ProgressBarTokens) this.arg2, (ProgressBarColors) this.arg3, composer16, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The first two slots hold a PromoImpressionContext and a BooleanStateHolder, and
                // the PromoSectionState sits in arg3.
                PromoBigSquareRowKt.PromoTrackingResetEffect((PromoImpressionContext) this.arg1, (BooleanStateHolder) this.arg2, (PromoSectionState) this.arg3, composer17, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Split into locals, but it behaves like the one-line cases: flags first, then the
                // Modifier, snackbar state and screen configuration from arg1, arg2 and arg3.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Modifier modifier = (Modifier) this.arg1;
                SnackbarHostState snackbarHostState = (SnackbarHostState) this.arg2;
                DeviceScreenConfiguration deviceScreenConfiguration = (DeviceScreenConfiguration) this.arg3;
                PromoContentKt.AddedToFavoritesSnackBar2(modifier, snackbarHostState, deviceScreenConfiguration, composer18, updateChangedFlags);
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).intValue();
                RatingKt.RatingSkeleton((Modifier) this.arg1, (RatingTokens) this.arg2, (RatingColors) this.arg3, composer19, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here arg1 is the receiver, a RetainedValuesStoreRegistry. arg3 is a Function2
                // that LocalRetainedValuesStoreProvider receives together with the value in arg2.
                RetainedValuesStoreRegistry retainedValuesStoreRegistry = (RetainedValuesStoreRegistry) this.arg1;
                retainedValuesStoreRegistry.LocalRetainedValuesStoreProvider(this.arg2, (Function2) this.arg3, composer20, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).intValue();
                // arg2 is a Function2 and arg3 a Function1; both are forwarded to RootView with
                // the subscriptions type taken from arg1.
                RootViewKt.RootView((DeepLinkSubscriptionsType) this.arg1, (Function2) this.arg2, (Function1) this.arg3, composer21, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Cases 21 and 22 share the LivePlayerUiEventsListener in arg3. Case 21 takes a
                // Function0 and a PlayerStyle from arg1 and arg2, while case 22 takes the
                // PlayerError from arg2 and the Modifier from arg1.
                RenritecPlayerKt.PlayerHeader((Function0) this.arg1, (PlayerStyle) this.arg2, (LivePlayerUiEventsListener) this.arg3, composer22, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).intValue();
                RenritecPlayerKt.RequirementsError((PlayerError) this.arg2, (Modifier) this.arg1, (LivePlayerUiEventsListener) this.arg3, composer23, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Cases 23 and 24 both end with a Function1 in arg3. Case 23 passes one Film with
                // its SearchListener, and case 24 passes a Throwable with an IErrorHandler.
                SearchResultOrganismKt.FilmResultItem((Film) this.arg1, (SearchListener) this.arg2, (Function1) this.arg3, composer24, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj;
                ((Integer) obj2).intValue();
                SearchResultOrganismKt.ErrorResult((Throwable) this.arg1, (IErrorHandler) this.arg2, (Function1) this.arg3, composer25, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj;
                ((Integer) obj2).intValue();
                ((SearchTemplate) this.arg1).Content((SearchState) this.arg2, (DeviceScreenConfiguration) this.arg3, composer26, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Cases 26 to 28 all take a String in arg1 and a Function0 in arg3 and differ only
                // in arg2. Case 26 takes horizontal cell-button params, case 27
                // ButtonSimpleParams, and case 28 a Function2 for sectionImpl.
                SectionPanelKt.SectionCellPanel((String) this.arg1, (CellButtonProperties.Params.Horizontal) this.arg2, (Function0) this.arg3, composer27, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) obj;
                ((Integer) obj2).intValue();
                SectionPanelKt.SectionPanel((String) this.arg1, (ButtonSimpleParams) this.arg2, (Function0) this.arg3, composer28, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 28:
                Composer composer29 = (Composer) obj;
                ((Integer) obj2).intValue();
                SectionPanelKt.sectionImpl((String) this.arg1, (Function2) this.arg2, (Function0) this.arg3, composer29, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any classId outside 0 to 28, such as 29 or a negative value, lands here and calls
            // SegmentedButtonKt.a with two Function2 values and a PaddingValues.
            default:
                Composer composer30 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                float f = SegmentedButtonKt.a;
                SegmentedButtonKt.a((Function2) this.arg1, (Function2) this.arg2, (PaddingValues) this.arg3, composer30, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
