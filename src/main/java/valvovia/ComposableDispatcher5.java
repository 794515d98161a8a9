/*
 * Packs many small composable calls into one Function2 taking a Composer and an int. invoke
 * switches on variant and passes the stored callback to the chosen composable. Variants 0 to 12
 * call it with the low bit of changedFlags set and mapped through updateChangedFlags, then return
 * Unit. Variants 13 to 18 and every other value hand the callback, the raw flags, the Composer and
 * the Integer to a screen helper and return whatever it returns.
 */
package valvovia;

import androidx.activity.compose.ReportDrawnKt;
import androidx.compose.material.ExposedDropdownMenu_android;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.StateFlow;

import one.premier.feature.showcases.ui.mobile.rows.cardgroup.ShowcasesCardGroupBigPortraitRowKt;
import one.premier.features.player.FragmentHelpersKt;
import one.premier.features.player.ui.ads.AdsBackgroundKt;
import one.premier.handheld.presentationlayer.compose.organisms.shorts.OnBoardGestureOrganismKt;
import one.premier.handheld.presentationlayer.compose.pages.BasePageNotFoundPageKt;
import one.premier.ui.about.handheld.impl.ui.RootViewKt;
import one.premier.ui.profile.help.handheld.impl.ui.menu.HelpMenuRootKt;
import one.premier.ui_mobile.molecules.progressbar.ProgressBarKt;
import one.premier.uikit.presentationlayer.animation.DotsProgressIndicatorKt;

import ru.evtatia.sdk.auth.confirmationHelp.presentation.ConfirmationHelpScreenKt;
import ru.evtatia.sdk.auth.identification.info.presentation.IdentificationInfoScreenKt;
import ru.evtatia.sdk.auth.oauth.failure.presentation.OauthFailureScreenKt;
import ru.evtatia.sdk.auth.passport.presentation.PassportProfileScreenKt;
import ru.evtatia.sdk.auth.socialAccounts.esia.presentation.EsiaScreenKt;
import ru.evtatia.sdk.auth.socialAccounts.zaltaFen.presentation.ZaltaFenScreenKt;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallScreenKt;

public final class ComposableDispatcher5 implements Function2 {
    /**
     * Selects the call made in invoke; values above 18 or below 0 all reach the default branch.
     */
    public final int variant;
    /**
     * Callback passed as the first argument of every target.
     */
    public final Function0 callback;
    /**
     * Changed-flags mask forwarded to the target; branches 0 to 12 set its low bit first.
     */
    public final int changedFlags;

    /**
     * Argument order differs from field order: changedFlags first, then variant, then callback.
     */
    public ComposableDispatcher5(int changedFlags, int variant, Function0 callback) {
        this.variant = variant;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Function0 function0 = this.callback;
        int variant = this.variant;
        int flags = this.changedFlags;
        Composer composer = (Composer) obj;
        // Branches 0 to 12 unbox this value and discard it, so a null Integer throws
        // NullPointerException there; branches 13 and up pass it on unchanged.
        Integer arg1 = (Integer) obj2;
        switch (variant) {
            case 0:
                arg1.intValue();
                StateFlow adsBackgroundState = AdsBackgroundKt.adsBackgroundState;
                // flags | 1 sets the lowest bit of the changed mask before updateChangedFlags
                // adjusts it, the form Compose uses when a group restarts.
                AdsBackgroundKt.AdsBackground(function0, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                arg1.intValue();
                BasePageNotFoundPageKt.BasePageNotFoundPage(function0, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 2:
                arg1.intValue();
                DotsProgressIndicatorKt.animationDot(function0, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 3:
                arg1.intValue();
                ExposedDropdownMenu_android.OnPlatformWindowBoundsChange(function0, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 4:
                arg1.intValue();
                ExposedDropdownMenu_androidKt.OnPlatformWindowBoundsChange(function0, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 5:
                arg1.intValue();
                FragmentHelpersKt.HandleInitialConfigurationEvent(function0, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 6:
                arg1.intValue();
                HelpMenuRootKt.HelpMenuRoot(function0, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 7:
                arg1.intValue();
                OnBoardGestureOrganismKt.OnBoardGestureLandscapeOrganism(function0, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 8:
                arg1.intValue();
                ProgressBarKt.ViewingLine(function0, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 9:
                arg1.intValue();
                ReportDrawnKt.ReportDrawnWhen(function0, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            // Variants 9 and 10 make the same call.
            case 10:
                arg1.intValue();
                ReportDrawnKt.ReportDrawnWhen(function0, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 11:
                arg1.intValue();
                RootViewKt.RootView(function0, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 12:
                arg1.intValue();
                ShowcasesCardGroupBigPortraitRowKt.showcasesBigPortraitCardGroupWatchAllButtonMolecule(function0, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 13:
                // From here on the helper gets the flags unmodified, and its result is returned
                // instead of Unit.
                return ConfirmationHelpScreenKt.e(function0, flags, (Composer) obj, arg1);
            case 14:
                return IdentificationInfoScreenKt.a(function0, flags, (Composer) obj, arg1);
            case 15:
                return OauthFailureScreenKt.b(function0, flags, (Composer) obj, arg1);
            case 16:
                return PassportProfileScreenKt.c(function0, flags, (Composer) obj, arg1);
            case 17:
                return EsiaScreenKt.b(function0, flags, (Composer) obj, arg1);
            case 18:
                return ZaltaFenScreenKt.a(function0, flags, (Composer) obj, arg1);
            // Catches 19 and any other unlisted variant, including negative ones.
            default:
                return PhoneCallScreenKt.g(function0, flags, (Composer) obj, arg1);
        }
    }
}
