/*
 * Re-invokes one captured composable with a Composer and recalculated change flags, acting as a
 * Function2. The type chosen at construction picks a switch branch. That branch casts target to
 * the class it expects, then either calls a method on it or passes it to a top-level composable.
 * Most branches compute the flags from changedFlags via updateChangedFlags and return Unit. The
 * branches for 20, 21, 22 and the default instead pass changedFlags and the Integer argument
 * through and return the callee's result.
 */
package valvovia;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.material3.ToggleableAppBarItem;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import me.onebone.toolbar.CollapsingToolbarScope;

import one.premier.features.player.data.Volume;
import one.premier.features.player.gesture.VolumeIndicatorKt;
import one.premier.handheld.presentationlayer.compose.molecules.catalog.WatchAllCatalogResultToolbarKt;
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.mss.PlayerMssDialog;
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.settings.PlayerSettingsDialog;
import one.premier.handheld.presentationlayer.compose.pages.TvChannelsPage;
import one.premier.handheld.presentationlayer.compose.templates.profile.ProfileCreateKidsTemplate;
import one.premier.handheld.presentationlayer.dialogs.TransitionToPremierStartSuccessDialog;
import one.premier.handheld.presentationlayer.dialogs.account.ThanksForStaySubscribedDialogFragment;
import one.premier.handheld.presentationlayer.dialogs.payment.PaymentComposeDialog;
import one.premier.handheld.presentationlayer.dialogs.specialoffer.SpecialOfferFragment;
import one.premier.handheld.presentationlayer.dialogs.tariffchange.TariffChangeWarningDialog;
import one.premier.handheld.presentationlayer.fragments.player.RenritecPlayerFragment;
import one.premier.ui.unsubscribe.impl.ui.UnsubscribeDialogFragment;
import one.premier.ui_core.image.ImageSource;
import one.premier.ui_mobile.atoms.spinner.SpinnerKt;
import one.premier.ui_mobile.atoms.spinner.SpinnerProperties;
import one.premier.ui_mobile.organisms.poster.PosterKt;
import one.premier.ui_tv.atoms.switcher.SwitcherKt;
import one.premier.ui_tv.atoms.switcher.SwitcherProperties;

import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.account.model.UserAccount;
import ru.evtatia.sdk.auth.api.model.ApplicationInfo;
import ru.evtatia.sdk.auth.auxToken.presentation.AuxTokenIssueScreenKt;
import ru.evtatia.sdk.auth.email.confirm.presentation.EmailConfirmScreenKt;
import ru.evtatia.sdk.guiCompose.views.navigation.BottomNavItem;
import ru.evtatia.sdk.guiCompose.views.navigation.YooBottomNavigationViewKt;

// Recompose lambda shared by several composables; the type selects which one is re-invoked
public final class ComposeLambdaWrapper5 implements Function2 {
    /**
     * Values 0 to 23 select an explicit case; every other value, negative included, falls to the
     * default branch.
     */
    public final int type;
    /**
     * Its runtime class must match what the chosen case casts to, or invoke throws
     * ClassCastException.
     */
    public final Object target;
    /**
     * Kept unchanged, so the cases that pass raw flags see exactly the value given at
     * construction.
     */
    public final int changedFlags;

    public ComposeLambdaWrapper5(Object target, int changedFlags, int type) {
        this.type = type;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // ORing in 1 sets the lowest bit before updateChangedFlags adjusts the mask. A captured
        // value of 6 enters the call as 7, and a captured 0 still enters as 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        switch (this.type) {
            // Cases 0, 1, 2, 8, 11, 13, 15 and 17 share one shape: the target is a dialog or
            // fragment whose onCreateContent is re-run with the adjusted flags.
            case 0: {
                PaymentComposeDialog paymentComposeDialog = (PaymentComposeDialog) this.target;
                ((Integer) p2).intValue();
                PaymentComposeDialog.Companion companion = PaymentComposeDialog.Companion;
                paymentComposeDialog.onCreateContent(composer, changed);
            }
            break;

            case 1: {
                PlayerMssDialog playerMssDialog = (PlayerMssDialog) this.target;
                ((Integer) p2).intValue();
                PlayerMssDialog.Companion companion = PlayerMssDialog.Companion;
                playerMssDialog.onCreateContent(composer, changed);
            }
            break;

            case 2: {
                PlayerSettingsDialog playerSettingsDialog = (PlayerSettingsDialog) this.target;
                ((Integer) p2).intValue();
                PlayerSettingsDialog.Companion companion = PlayerSettingsDialog.Companion;
                playerSettingsDialog.onCreateContent(composer, changed);
            }
            break;

            case 3: {
                // Here and in cases 5, 6, 7, 12, 14 and 16, the composable is an instance method
                // on the target itself rather than onCreateContent.
                BoundsHolder boundsHolder = (BoundsHolder) this.target;
                ((Integer) p2).intValue();
                boundsHolder.Content(composer, changed);
            }
            break;

            case 4: {
                // Cases 4, 9, 10, 18, 19 and 23 pass the target as the first argument to a
                // top-level composable instead of calling a method on it.
                ImageSource imageSource = (ImageSource) this.target;
                ((Integer) p2).intValue();
                PosterKt.PosterIconBlock(imageSource, composer, changed);
            }
            break;

            case 5: {
                ProfileCreateKidsTemplate profileCreateKidsTemplate = (ProfileCreateKidsTemplate) this.target;
                ((Integer) p2).intValue();
                ProfileCreateKidsTemplate.Companion companion = ProfileCreateKidsTemplate.Companion;
                profileCreateKidsTemplate.ProfileContent(composer, changed);
            }
            break;

            case 6: {
                RenritecPlayerFragment renritecPlayerFragment = (RenritecPlayerFragment) this.target;
                ((Integer) p2).intValue();
                RenritecPlayerFragment.Companion companion = RenritecPlayerFragment.Companion;
                renritecPlayerFragment.AuthAttentionStub(composer, changed);
            }
            break;

            case 7: {
                SegmentedButtonDefaults segmentedButtonDefaults = (SegmentedButtonDefaults) this.target;
                ((Integer) p2).intValue();
                // The call goes to the captured target, not to this INSTANCE, so whichever
                // SegmentedButtonDefaults object was stored is the one used.
                SegmentedButtonDefaults segmentedButtonDefaults2 = SegmentedButtonDefaults.INSTANCE;
                segmentedButtonDefaults.ActiveIcon(composer, changed);
            }
            break;

            case 8: {
                SpecialOfferFragment specialOfferFragment = (SpecialOfferFragment) this.target;
                ((Integer) p2).intValue();
                SpecialOfferFragment.Companion companion = SpecialOfferFragment.Companion;
                specialOfferFragment.onCreateContent(composer, changed);
            }
            break;

            case 9: {
                SpinnerProperties.Size size = (SpinnerProperties.Size) this.target;
                ((Integer) p2).intValue();
                SpinnerKt.Spinner(size, composer, changed);
            }
            break;

            case 10: {
                SwitcherProperties.State state = (SwitcherProperties.State) this.target;
                ((Integer) p2).intValue();
                SwitcherKt.SwitcherRow(state, composer, changed);
            }
            break;

            case 11: {
                TariffChangeWarningDialog tariffChangeWarningDialog = (TariffChangeWarningDialog) this.target;
                ((Integer) p2).intValue();
                TariffChangeWarningDialog.Companion companion = TariffChangeWarningDialog.Companion;
                tariffChangeWarningDialog.onCreateContent(composer, changed);
            }
            break;

            case 12: {
                TextLinkScope textLinkScope = (TextLinkScope) this.target;
                ((Integer) p2).intValue();
                textLinkScope.LinksComposables(composer, changed);
            }
            break;

            case 13: {
                ThanksForStaySubscribedDialogFragment thanksForStaySubscribedDialogFragment = (ThanksForStaySubscribedDialogFragment) this.target;
                ((Integer) p2).intValue();
                ThanksForStaySubscribedDialogFragment.Companion companion = ThanksForStaySubscribedDialogFragment.Companion;
                thanksForStaySubscribedDialogFragment.onCreateContent(composer, changed);
            }
            break;

            case 14: {
                ToggleableAppBarItem toggleableAppBarItem = (ToggleableAppBarItem) this.target;
                ((Integer) p2).intValue();
                toggleableAppBarItem.AppbarContent(composer, changed);
            }
            break;

            case 15: {
                TransitionToPremierStartSuccessDialog transitionToPremierStartSuccessDialog = (TransitionToPremierStartSuccessDialog) this.target;
                ((Integer) p2).intValue();
                TransitionToPremierStartSuccessDialog.Companion companion = TransitionToPremierStartSuccessDialog.Companion;
                transitionToPremierStartSuccessDialog.onCreateContent(composer, changed);
            }
            break;

            case 16: {
                TvChannelsPage tvChannelsPage = (TvChannelsPage) this.target;
                ((Integer) p2).intValue();
                int stable = TvChannelsPage.$stable;
                tvChannelsPage.renderToolbar(composer, changed);
            }
            break;

            case 17: {
                UnsubscribeDialogFragment unsubscribeDialogFragment = (UnsubscribeDialogFragment) this.target;
                ((Integer) p2).intValue();
                UnsubscribeDialogFragment.Companion companion = UnsubscribeDialogFragment.Companion;
                unsubscribeDialogFragment.onCreateContent(composer, changed);
            }
            break;

            case 18: {
                Volume volume = (Volume) this.target;
                ((Integer) p2).intValue();
                // The Volume target is the indicator's data, handed to VolumeIndicator together
                // with the adjusted flags.
                VolumeIndicatorKt.VolumeIndicator(volume, composer, changed);
            }
            break;

            case 19: {
                CollapsingToolbarScope collapsingToolbarScope = (CollapsingToolbarScope) this.target;
                ((Integer) p2).intValue();
                // The target is the collapsing toolbar scope, handed in explicitly since
                // toolbarSpacer is a top-level function.
                WatchAllCatalogResultToolbarKt.toolbarSpacer(collapsingToolbarScope, composer, changed);
            }
            break;

            case 20: {
                // Cases 20, 21 and 22 skip the adjusted mask. They hand the raw changedFlags and
                // the boxed Integer to the callee and return its result directly, so invoke yields
                // whatever that function returns rather than Unit.
                UserAccount userAccount = (UserAccount) this.target;
                Integer num = (Integer) p2;
                return AuxTokenIssueScreenKt.h(userAccount, this.changedFlags, composer, num);
            }

            case 21: {
                // Same function holder as case 20, called through its e function with an
                // ApplicationInfo target.
                ApplicationInfo applicationInfo = (ApplicationInfo) this.target;
                Integer num = (Integer) p2;
                return AuxTokenIssueScreenKt.e(applicationInfo, this.changedFlags, composer, num);
            }

            case 22: {
                RemoteConfig remoteConfig = (RemoteConfig) this.target;
                Integer num = (Integer) p2;
                // The target here is a RemoteConfig; the callee's return value is passed back
                // unchanged.
                return EmailConfirmScreenKt.e(remoteConfig, this.changedFlags, composer, num);
            }

            case 23: {
                BottomNavItem bottomNavItem = (BottomNavItem) this.target;
                ((Integer) p2).intValue();
                // Unlike cases 20 to 22, this branch uses the adjusted flags and falls through to
                // return Unit.
                YooBottomNavigationViewKt.a(bottomNavItem, composer, changed);
            }
            break;

            default: {
                // Every type outside 0 to 23 arrives here, so a wrong type value surfaces as a
                // ClassCastException on this cast unless the target happens to match.
                ru.evtatia.sdk.kassa.payments.tokenize.ui.k_2 tokenizeState = (ru.evtatia.sdk.kassa.payments.tokenize.ui.k_2) this.target;
                // Unlike cases 20 to 22, the Integer is unboxed to an int before the call, so a
                // null p2 throws NullPointerException here.
                int intValue = ((Integer) p2).intValue();
                return ru.evtatia.sdk.kassa.payments.tokenize.ui.g_2.a(tokenizeState, this.changedFlags, composer, intValue);
            }
        }

        // Reached only from the branches that break out of the switch: 0 to 19 and 23.
        return Unit.INSTANCE;
    }
}
