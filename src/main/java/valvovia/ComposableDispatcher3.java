/*
 * Packs the arguments of one of several composable calls into a single Compose restart lambda.
 * Each constructor stores a kind code, two booleans, up to three object arguments and a changed
 * mask, and invoke switches on the kind to cast the objects back and call the matching composable
 * with the Composer it receives. The object slots first, second and third hold different types per
 * kind, so the constructor that set a kind decides which slot each cast in invoke reads. Kinds 0
 * to 8 discard the second invoke argument and return Unit, while every other kind goes to x0.a,
 * whose result is returned.
 */
package valvovia;

import androidx.compose.material3.NavigationItemColors;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import gpm.tnt_premier.objects.SportBannerState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.feature.in_app_review.ui.api.entity.ThumbRate;
import one.premier.feature.in_app_review.ui.impl.organism.ModalDialogKt;
import one.premier.feature.in_app_review.ui.impl.view.InAppReviewDialogContentKt;
import one.premier.feature.showcases.ui.mobile.rows.sportbanner.SportBannerCardKt;
import one.premier.handheld.presentationlayer.compose.molecules.userreactions.rate.SelectUsserRateMoleculeKt;
import one.premier.handheld.presentationlayer.compose.organisms.dialogs.EnablePushNotificationDialogOrganismKt;
import one.premier.handheld.presentationlayer.compose.pages.TvChannelCardPage;
import one.premier.ui_tv.molecules.input.pincode.PinCodeColors;
import one.premier.ui_tv.molecules.input.pincode.PinCodeInputKt;
import one.premier.ui_tv.molecules.input.pincode.PinCodeProperties;
import one.premier.ui_tv.molecules.input.pincode.PinCodeTokens;
import one.premier.userreactions.datalayer.objects.UserRatingItem;

import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemListViewKt;

public final class ComposableDispatcher3 implements Function2 {
    /**
     * Selects the switch branch in invoke. The constructors set 0, 1, 2, 3, 4, 6, 7 and 9
     * themselves, while 5, 8 and any other value come only from the constructor that takes the
     * kind as a parameter.
     */
    public final int kind;
    /**
     * Object slots whose type depends on kind. A slot read with the wrong cast in invoke throws
     * ClassCastException, so a new constructor must match the slot layout of its branch.
     */
    public final Object first;
    public final boolean flagA;
    public final Object second;
    public final boolean flagB;
    public final Object third;
    /**
     * Changed bitmask recorded when the lambda was built. Branches 0 to 8 OR in 1 before passing
     * it through updateChangedFlags, while the default branch passes it unchanged.
     */
    public final int changedFlags;

    /**
     * Kind 1: the ThumbRate goes to second, the Modifier to first and the callback to third, which
     * is the order case 1 reads them back in.
     */
    public ComposableDispatcher3(ThumbRate thumbRate, Modifier modifier, boolean z, boolean z2, Function0 function0, int i) {
        this.kind = 1;
        this.second = thumbRate;
        this.first = modifier;
        this.flagA = z;
        this.flagB = z2;
        this.third = function0;
        this.changedFlags = i;
    }

    public ComposableDispatcher3(boolean z, boolean z2, String str, Function0 function0, Function0 function02, int i) {
        this.kind = 0;
        this.flagA = z;
        this.flagB = z2;
        this.second = str;
        this.third = function0;
        this.first = function02;
        this.changedFlags = i;
    }

    public ComposableDispatcher3(boolean z, TextStyle textStyle, NavigationItemColors navigationItemColors, boolean z2, Function2 function2, int i) {
        this.kind = 3;
        this.flagA = z;
        this.second = textStyle;
        this.third = navigationItemColors;
        this.flagB = z2;
        this.first = function2;
        this.changedFlags = i;
    }

    public ComposableDispatcher3(boolean z, boolean z2, Function0 function0, Function0 function02, Function2 function2, int i) {
        this.kind = 2;
        this.flagA = z;
        this.flagB = z2;
        this.third = function0;
        this.first = function02;
        this.second = function2;
        this.changedFlags = i;
    }

    public ComposableDispatcher3(Modifier modifier, boolean z, String str, boolean z2, Function0 function0, int i) {
        this.kind = 9;
        this.first = modifier;
        this.flagA = z;
        this.second = str;
        this.flagB = z2;
        this.third = function0;
        this.changedFlags = i;
    }

    /**
     * Generic form used for kinds 5 and 8 and any caller-chosen kind. The first object lands in
     * second, the second object in third and the function in first, so for kind 5 second is a
     * Modifier, third a UserRatingItem and first a Function1.
     */
    public ComposableDispatcher3(Object first, Object second, boolean z, boolean z2, Function function2, int i, int kind) {
        this.kind = kind;
        this.second = first;
        this.third = second;
        this.flagA = z;
        this.flagB = z2;
        this.first = function2;
        this.changedFlags = i;
    }

    /**
     * Kind 4 fills all three slots with pin-code dot data and stores the tokens in first, matching
     * the cast in case 4.
     */
    public ComposableDispatcher3(PinCodeProperties.State state, boolean z, PinCodeColors pinCodeColors, PinCodeTokens pinCodeTokens, boolean z2, int i) {
        this.kind = 4;
        this.second = state;
        this.flagA = z;
        this.third = pinCodeColors;
        this.first = pinCodeTokens;
        this.flagB = z2;
        this.changedFlags = i;
    }

    /**
     * Kind 7 keeps the page object in third because case 7 calls Content on it rather than passing
     * it as an argument.
     */
    public ComposableDispatcher3(TvChannelCardPage tvChannelCardPage, Modifier modifier, String str, boolean z, boolean z2, int i) {
        this.kind = 7;
        this.third = tvChannelCardPage;
        this.first = modifier;
        this.second = str;
        this.flagA = z;
        this.flagB = z2;
        this.changedFlags = i;
    }

    public ComposableDispatcher3(SportBannerState sportBannerState, boolean z, boolean z2, Function0 function0, Function0 function02, int i) {
        this.kind = 6;
        this.second = sportBannerState;
        this.flagA = z;
        this.flagB = z2;
        this.third = function0;
        this.first = function02;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        int flags = this.changedFlags;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        boolean flagB = this.flagB;
        boolean flagA = this.flagA;
        switch (i) {
            case 0:
                String str = (String) second;
                Function0 function0 = (Function0) third;
                Function0 function02 = (Function0) first;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Example: a stored mask of 6 becomes 6 | 1 = 7 before updateChangedFlags, so the
                // lowest bit is always set on this path.
                EnablePushNotificationDialogOrganismKt.EnablePushNotificationDialogOrganism(flagA, flagB, str, function0, function02, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                ThumbRate thumbRate = (ThumbRate) second;
                Modifier modifier = (Modifier) first;
                Function0 function03 = (Function0) third;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                InAppReviewDialogContentKt.ThumbIcon(thumbRate, modifier, flagA, flagB, function03, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 2:
                Function0 function04 = (Function0) third;
                Function0 function05 = (Function0) first;
                Function2 function2 = (Function2) second;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ModalDialogKt.ModalDialog(flagA, flagB, function04, function05, function2, composer3, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 3:
                TextStyle textStyle = (TextStyle) second;
                NavigationItemColors navigationItemColors = (NavigationItemColors) third;
                Function2 function22 = (Function2) first;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                float navigationItemConstant = NavigationItemKt.a;
                NavigationItemKt.e(flagA, textStyle, navigationItemColors, flagB, function22, composer4, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 4:
                PinCodeProperties.State state = (PinCodeProperties.State) second;
                PinCodeColors pinCodeColors = (PinCodeColors) third;
                PinCodeTokens pinCodeTokens = (PinCodeTokens) first;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                PinCodeInputKt.Dot(state, flagA, pinCodeColors, pinCodeTokens, flagB, composer5, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 5:
                Modifier modifier2 = (Modifier) second;
                UserRatingItem userRatingItem = (UserRatingItem) third;
                Function1 function1 = (Function1) first;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                SelectUsserRateMoleculeKt.SelectUserRateMolecule(modifier2, userRatingItem, flagA, flagB, function1, composer6, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 6:
                SportBannerState sportBannerState = (SportBannerState) second;
                Function0 function06 = (Function0) third;
                Function0 function07 = (Function0) first;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                SportBannerCardKt.SportBannerCard(sportBannerState, flagA, flagB, function06, function07, composer7, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 7:
                TvChannelCardPage tvChannelCardPage = (TvChannelCardPage) third;
                Modifier modifier3 = (Modifier) first;
                String str2 = (String) second;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                TvChannelCardPage.Companion companion = TvChannelCardPage.Companion;
                // The page is the receiver here, so this call needs a non-null TvChannelCardPage
                // in third; a null there throws NullPointerException.
                tvChannelCardPage.Content(modifier3, str2, flagA, flagB, composer8, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 8:
                String str3 = (String) second;
                Modifier modifier4 = (Modifier) third;
                Function2 function23 = (Function2) first;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Case 8 reads a String from second and a Modifier from third, the layout produced
                // by the generic constructor.
                ItemListViewKt.a(str3, modifier4, flagA, flagB, function23, composer9, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            // Reached for kind 9 from the Modifier-first constructor and for any kind value with
            // no case of its own.
            default:
                Modifier modifier5 = (Modifier) first;
                String str4 = (String) second;
                Function0 function08 = (Function0) third;
                Composer composer10 = (Composer) obj;
                // Unlike the other branches, this one keeps the incoming int and passes it along
                // with the raw stored mask, leaving any flag update to the callee.
                int changed = ((Integer) obj2).intValue();
                // The callee's return value is handed back as is instead of Unit.
                return ru.evtatia.sdk.kassa.payments.paymentAuth.x0.a(modifier5, flagA, str4, flagB, function08, this.changedFlags, composer10, changed);
        }
    }
}
