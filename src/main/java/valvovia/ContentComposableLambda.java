/*
 * Packs seventeen numbered Compose restart bodies and a default into one Function2, chosen by
 * type. The runtime calls invoke with a Composer and an Integer. invoke casts the stored first and
 * second values to the types the chosen case expects and calls that composable again with them.
 * The inline cases pass the captured flags through RecomposeScopeImplKt.updateChangedFlags with
 * the low bit set, and return Unit.INSTANCE. Cases 6 to 12, case 16 and the default hand the raw
 * composer and flag arguments to a helper and return whatever that helper returns.
 */
package valvovia;

import android.os.Bundle;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.ReceiveChannel;

import one.premier.handheld.presentationlayer.compose.pages.TvChannelsPage;
import one.premier.handheld.presentationlayer.compose.pages.catalog.WatchAllCatalogResultsPage;
import one.premier.handheld.presentationlayer.compose.pages.userreactions.rate.UserRatePage;
import one.premier.handheld.presentationlayer.compose.universalgallery.UniversalGalleryPage;
import one.premier.handheld.presentationlayer.fragments.catalog.WatchAllCatalogResultsFragmentCompose;
import one.premier.ui.unsubscribe.impl.ui.view.UnsubscribeDialogViewKt;
import one.premier.ui.unsubscribe.impl.ui.view.UnsubscribeDialogViewState;
import one.premier.ui.unsubscribe.impl.ui.view.UnsubscribeViewCallbacks;
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration;

import ru.evtatia.sdk.auth.auxToken.presentation.AuxTokenIssueScreenKt;
import ru.evtatia.sdk.auth.auxToken.presentation.AuxTokenIssueUiState;
import ru.evtatia.sdk.auth.confirmationHelp.presentation.ConfirmationHelpScreenKt;
import ru.evtatia.sdk.auth.confirmationHelp.presentation.ConfirmationHelpUiState;
import ru.evtatia.sdk.auth.passport.presentation.PassportProfileScreenKt;
import ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishScreenKt;
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoScreenKt;
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoUiState;
import ru.evtatia.sdk.auth.ui.compose.ItemImageRoundIconServicesViewKt;
import ru.evtatia.sdk.guiCompose.theme.style.ComposeStyle;
import ru.evtatia.sdk.guiCompose.theme.utils.ActivityComposeViewKt;
import ru.evtatia.sdk.guiCompose.views.buttons.ButtonWithIconKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemsContentElementsKt;

public final class ContentComposableLambda implements Function2 {
    /**
     * Picks the branch in invoke; any value outside 0 to 16 falls to the default branch.
     */
    public final int type;
    /**
     * Its runtime type must match the cast in the selected case, or invoke throws
     * ClassCastException; the same holds for second.
     */
    public final Object first;
    public final Object second;
    /**
     * Flags from the first composition; the inline cases OR in 1 before passing them on, e.g. 6
     * becomes 7 and 7 stays 7.
     */
    public final int changed;

    /**
     * Arguments come as first, second, changed, type, which is not the field order; callers must
     * pass the selector last.
     */
    public ContentComposableLambda(Object first, Object second, int changed, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed = this.changed;
        Object second = this.second;
        Object first = this.first;
        // Each branch trusts that first and second were captured together for that type; a
        // mismatched pair only fails here, at recomposition time.
        switch (this.type) {
            // Cases 0, 1, 3 and 5 share one shape: a page object in first, a
            // DeviceScreenConfiguration in second, and the page's own Content method is called on
            // it.
            case 0: {
                TvChannelsPage tvChannelsPage = (TvChannelsPage) first;
                DeviceScreenConfiguration deviceScreenConfiguration = (DeviceScreenConfiguration) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int stable = TvChannelsPage.$stable;
                // The composer given by the runtime is passed straight through, so the page
                // recomposes inside the caller's restart group.
                tvChannelsPage.Content(deviceScreenConfiguration, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                UniversalGalleryPage universalGalleryPage = (UniversalGalleryPage) first;
                DeviceScreenConfiguration deviceScreenConfiguration = (DeviceScreenConfiguration) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                UniversalGalleryPage.Companion companion = UniversalGalleryPage.Companion;
                universalGalleryPage.Content(deviceScreenConfiguration, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // Unlike the page cases, this calls a top-level function that takes the view state and
            // its callbacks as two plain arguments.
            case 2: {
                UnsubscribeDialogViewState unsubscribeDialogViewState = (UnsubscribeDialogViewState) first;
                UnsubscribeViewCallbacks unsubscribeViewCallbacks = (UnsubscribeViewCallbacks) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                UnsubscribeDialogViewKt.UnsubscribeDialogView(unsubscribeDialogViewState, unsubscribeViewCallbacks, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                UserRatePage userRatePage = (UserRatePage) first;
                DeviceScreenConfiguration deviceScreenConfiguration = (DeviceScreenConfiguration) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int stable = UserRatePage.$stable;
                userRatePage.Content(deviceScreenConfiguration, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // The only page case whose second value is a Bundle rather than a
            // DeviceScreenConfiguration.
            case 4: {
                WatchAllCatalogResultsFragmentCompose watchAllCatalogResultsFragmentCompose = (WatchAllCatalogResultsFragmentCompose) first;
                Bundle bundle = (Bundle) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                WatchAllCatalogResultsFragmentCompose.Companion companion = WatchAllCatalogResultsFragmentCompose.Companion;
                watchAllCatalogResultsFragmentCompose.Content(bundle, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                WatchAllCatalogResultsPage watchAllCatalogResultsPage = (WatchAllCatalogResultsPage) first;
                DeviceScreenConfiguration deviceScreenConfiguration = (DeviceScreenConfiguration) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int stable = WatchAllCatalogResultsPage.$stable;
                watchAllCatalogResultsPage.Content(deviceScreenConfiguration, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            // Cases 6 to 12 leave all casting and flag handling to the helper, which receives
            // changed unmodified and the boxed Integer as given; its return value goes straight
            // back to the runtime.
            case 6:
                return AuxTokenIssueScreenKt.d((AuxTokenIssueUiState.Error) first, (Function0) second, changed, (Composer) composerArg, (Integer) changedArg);
            case 7:
                return ConfirmationHelpScreenKt.f((ConfirmationHelpUiState.Content) first, (Function0) second, changed, (Composer) composerArg, (Integer) changedArg);
            case 8:
                // Here first is a List and second is itself a Function2, both passed on without
                // inspection.
                return PassportProfileScreenKt.d((List) first, (Function2) second, changed, (Composer) composerArg, (Integer) changedArg);
            case 9:
                // first is the ColumnScope receiver captured from the enclosing layout, not a
                // state object.
                return PasswordFinishScreenKt.a((ColumnScope) first, (Function0) second, changed, (Composer) composerArg, (Integer) changedArg);
            case 10:
                return QrAuthInfoScreenKt.b((QrAuthInfoUiState.ErrorAccept) first, (Function0) second, changed, (Composer) composerArg, (Integer) changedArg);
            case 11:
                return QrAuthInfoScreenKt.c((QrAuthInfoUiState.ErrorInfo) first, (Function0) second, changed, (Composer) composerArg, (Integer) changedArg);
            case 12:
                // first is a RowScope receiver and second a String, the only delegating case that
                // passes text.
                return ItemImageRoundIconServicesViewKt.e((RowScope) first, (String) second, changed, (Composer) composerArg, (Integer) changedArg);
            // The nested content Function2 is handed on unchanged; this branch does not invoke it.
            case 13: {
                ComposeStyle composeStyle = (ComposeStyle) first;
                Function2 content = (Function2) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ActivityComposeViewKt.ActivityComposeView(composeStyle, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                String str = (String) first;
                Painter painter = (Painter) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Label text and painter are forwarded in that order with the adjusted flags.
                ButtonWithIconKt.a(str, painter, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                ContentElement contentElement = (ContentElement) first;
                Modifier modifier = (Modifier) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The Modifier captured as second reaches the list item view unchanged.
                ListItemsContentElementsKt.View(contentElement, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 16:
                // Unlike the other delegating cases, this one unboxes changedArg to an int before
                // calling the helper, so a null Integer would throw here.
                return ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui.g_2.a((ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui.j_2) first, (ReceiveChannel) second, changed, (Composer) composerArg, ((Integer) changedArg).intValue());
            // Reached for type 17 and for any other value not listed above, negatives included.
            default:
                return ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpScreenKt.f((ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpUiState.Content) first, (Function0) second, changed, (Composer) composerArg, (Integer) changedArg);
        }
    }
}
