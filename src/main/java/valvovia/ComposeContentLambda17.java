/*
 * Gathers thirty composable calls behind one Function2. The constructor stores a branch number,
 * three untyped values and a changed mask. When invoke is called with a Composer, it casts the
 * three values to the types the chosen branch needs and calls that branch's target with them,
 * ending with the composer and a recomputed mask. The Integer passed to invoke is unboxed but
 * never used: the mask always comes from the stored field with its lowest bit forced on. Every
 * branch returns Unit.INSTANCE, so the result carries no data.
 */
package valvovia;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.OffsetProvider;
import androidx.compose.material.AlertDialogKt;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material.BackdropValue;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;

import gpm.tnt_premier.handheld.presentationlayer.fragments.appupdate.AppUpdateTemplate;
import gpm.tnt_premier.handheld.presentationlayer.fragments.appupdate.UpdateStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import kotlinx.coroutines.flow.Flow;

import one.premier.features.canceltrial.handheld.canceltrial.CancelTrialSubscriptionContentKt;
import one.premier.features.catalog.businesslayer.query.Filter;
import one.premier.features.catalog.businesslayer.query.Option;
import one.premier.features.catalog.presentationlayer.CatalogFiltersState;
import one.premier.features.catalog.presentationlayer.CatalogState;
import one.premier.features.onboardings.api.presentation.banner.BannerBigState;
import one.premier.features.onboardings.impl.presentation.banner.mobile.BannerCommunicationKt;
import one.premier.features.onboardings.impl.presentation.banner.mobile.BannerCommunicationState;
import one.premier.handheld.presentationlayer.compose.organisms.catalog.CatalogFilterOptionsOrganismKt;
import one.premier.handheld.presentationlayer.compose.pages.catalog.CatalogResultsPage;
import one.premier.handheld.presentationlayer.compose.templates.BottomNavigationTemplate;
import one.premier.handheld.presentationlayer.compose.templates.catalog.CatalogFilterListTemplate;
import one.premier.handheld.presentationlayer.compose.templates.catalog.CatalogFilterOptionsListTemplate;
import one.premier.handheld.presentationlayer.compose.templates.catalog.CatalogFiltersTemplate;
import one.premier.handheld.presentationlayer.compose.templates.catalog.CatalogResultsTemplate;
import one.premier.handheld.presentationlayer.models.navigation.NavigationStore;
import one.premier.ui.about.handheld.impl.ui.view.AboutViewCallbacks;
import one.premier.ui.about.handheld.impl.ui.view.AboutViewKt;
import one.premier.ui.about.handheld.impl.ui.view.AboutViewState;
import one.premier.ui_core.badge.BadgeIcon;
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration;
import one.premier.ui_core.snackbar.AnimatedSnackbarKt;
import one.premier.ui_core.snackbar.SnackbarHostProperties;
import one.premier.ui_mobile.atoms.badge.BadgeColors;
import one.premier.ui_mobile.atoms.badge.BadgeKt;
import one.premier.ui_mobile.atoms.badge.BadgeProperties;
import one.premier.ui_mobile.atoms.badge.BadgeTokens;
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties;
import one.premier.ui_mobile.molecules.avatar.AvatarColors;
import one.premier.ui_mobile.molecules.avatar.AvatarImageHolderKt;
import one.premier.ui_mobile.molecules.avatar.AvatarProperties;
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimplePreviewKt;
import one.premier.ui_mobile.molecules.buttonsimple.ButtonSimpleProperties;
import one.premier.ui_tv.molecules.badgelogo.BadgeLogoColors;
import one.premier.ui_tv.molecules.badgelogo.BadgeLogoKt;
import one.premier.ui_tv.molecules.badgelogo.BadgeLogoProperties;
import one.premier.ui_tv.molecules.badgelogo.BadgeLogoTokens;
import one.premier.ui_tv.molecules.button.ButtonColors;
import one.premier.ui_tv.molecules.button.ButtonKt;
import one.premier.ui_tv.molecules.button.ButtonTokens;

import ru.allevex.tokens.theme.AppThemeKt;
import ru.allevex.tokens.theme.Products;
import ru.allevex.tokens.theme.Themes;

/**
 * Instances never change after construction, because all five fields are final and set only in the
 * constructor. Invoking the same instance again therefore repeats the same call with the same
 * objects.
 */
public final class ComposeContentLambda17 implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own case, and any other value,
     * negative ones included, falls to the default branch, which renders a CatalogResultsTemplate.
     */
    public final int kind;
    /**
     * Held as Object and cast only inside invoke, so a value of the wrong type is accepted here
     * and fails with ClassCastException at invoke time. In cases 6, 15, 22, 23 and 25 to 28, and
     * in the default branch, this value is the receiver whose member is called. Everywhere else it
     * is the target's first argument.
     */
    public final Object first;
    /**
     * Second value for the chosen call. In the branches that call a member on the first value, it
     * becomes that member's first argument.
     */
    public final Object second;
    /**
     * Third value, cast like the other two; its type is fixed per branch. Examples: a Function2
     * content block for cases 2, 5 and 8, and a DeviceScreenConfiguration for the Content and
     * ContentView calls.
     */
    public final Object third;
    /**
     * Mask captured at construction. Invoke never writes it back; it derives a new value from it
     * on each call.
     */
    public final int changedFlags;

    /**
     * Takes the mask before the branch number, the reverse of the field order, so callers must
     * pass changedFlags first and kind second. Both are int, so swapping them still compiles but
     * selects another branch and passes a wrong mask.
     */
    public ComposeContentLambda17(int changedFlags, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedFlags = changedFlags;
    }

    /**
     * The second argument must be a non-null Integer, or the unboxing before the switch throws
     * (ClassCastException for another type, NullPointerException for null) and no branch runs. Its
     * value plays no part in the result.
     */
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The runtime's composer is passed unchanged as the second-to-last argument of whichever
        // target the switch picks.
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        // ORing 1 sets bit 0 of the mask before updateChangedFlags runs. Example: a stored 4
        // becomes 4 | 1 = 5, while a stored 7 already has bit 0 set and stays 7 going in.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Each branch casts, calls and returns, with no fall-through, so exactly one target runs
        // per invoke. Casts happen in branch order, so the first mismatched value is the one that
        // throws.
        switch (this.kind) {
            case 0:
                // The three casts line up by position with AboutView's parameters, so the stored
                // order must match the target's order.
                AboutViewState aboutViewState = (AboutViewState) first;
                Flow flow = (Flow) second;
                AboutViewCallbacks aboutViewCallbacks = (AboutViewCallbacks) third;
                AboutViewKt.AboutView(aboutViewState, flow, aboutViewCallbacks, composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) first;
                Function1 function1 = (Function1) second;
                Function0 function0 = (Function0) third;
                AccessibilityServiceStateProvider_androidKt.a(lifecycleOwner, function1, function0, composer, updatedFlags);
                return Unit.INSTANCE;
            case 2:
                // The scope and the two Function2 blocks are passed in stored order. Which block
                // comes second or third decides where each is placed by the target.
                ColumnScope columnScope = (ColumnScope) first;
                Function2 dialogContent = (Function2) second;
                Function2 otherDialogContent = (Function2) third;
                Modifier alertDialogModifier = AlertDialogKt.a;
                AlertDialogKt.AlertDialogBaselineLayout(columnScope, dialogContent, otherDialogContent, composer, updatedFlags);
                return Unit.INSTANCE;
            case 3:
                // The offset provider, alignment and popup content go to HandlePopup in the same
                // order they were stored.
                OffsetProvider offsetProvider = (OffsetProvider) first;
                Alignment alignment = (Alignment) second;
                Function2 popupContent = (Function2) third;
                AndroidSelectionHandles_androidKt.HandlePopup(offsetProvider, alignment, popupContent, composer, updatedFlags);
                return Unit.INSTANCE;
            case 4:
                // The MutableState reference itself is forwarded, so the target and whoever built
                // this object hold the same state instance.
                MutableState mutableState = (MutableState) first;
                SnackbarHostProperties.SnackbarData snackbarData = (SnackbarHostProperties.SnackbarData) second;
                Function3 function3 = (Function3) third;
                AnimatedSnackbarKt.AnimatedSnackbar(mutableState, snackbarData, function3, composer, updatedFlags);
                return Unit.INSTANCE;
            case 5:
                // Product, theme and the content lambda are passed to AppTheme in that order, with
                // the composer and mask appended.
                Products products = (Products) first;
                Themes themes = (Themes) second;
                Function2 themeContent = (Function2) third;
                AppThemeKt.AppTheme(products, themes, themeContent, composer, updatedFlags);
                return Unit.INSTANCE;
            case 6:
                // Here the first value is the receiver: Content runs on this AppUpdateTemplate,
                // and the second and third values become its state and screen-configuration
                // arguments. Cases 15, 22, 23 and 26 and the default branch use the same
                // receiver-plus-two-arguments shape.
                AppUpdateTemplate appUpdateTemplate = (AppUpdateTemplate) first;
                UpdateStore.State state = (UpdateStore.State) second;
                DeviceScreenConfiguration deviceScreenConfiguration = (DeviceScreenConfiguration) third;
                AppUpdateTemplate.Companion companion = AppUpdateTemplate.Companion;
                appUpdateTemplate.Content(state, deviceScreenConfiguration, composer, updatedFlags);
                return Unit.INSTANCE;
            case 7:
                // Image, colors and placeholder size go straight to ImageAvatar in stored order.
                AvatarProperties.AvatarImage avatarImage = (AvatarProperties.AvatarImage) first;
                AvatarColors avatarColors = (AvatarColors) second;
                IconPlaceholderProperties.Size size = (IconPlaceholderProperties.Size) third;
                AvatarImageHolderKt.ImageAvatar(avatarImage, avatarColors, size, composer, updatedFlags);
                return Unit.INSTANCE;
            case 8:
                BackdropValue backdropValue = (BackdropValue) first;
                Function2 backdropContent = (Function2) second;
                Function2 otherBackdropContent = (Function2) third;
                float backdropConstant = BackdropScaffoldKt.a;
                BackdropScaffoldKt.a(backdropValue, backdropContent, otherBackdropContent, composer, updatedFlags);
                return Unit.INSTANCE;
            case 9:
                // Cases 9 and 10 both use a BadgeProperties.Size, but in different slots: first
                // here, second in case 10. An object built for one branch therefore does not fit
                // the other.
                BadgeProperties.Size size2 = (BadgeProperties.Size) first;
                BadgeColors badgeColors = (BadgeColors) second;
                BadgeTokens badgeTokens = (BadgeTokens) third;
                BadgeKt.BadgeContainer(size2, badgeColors, badgeTokens, composer, updatedFlags);
                return Unit.INSTANCE;
            case 10:
                BadgeProperties.Color color = (BadgeProperties.Color) first;
                BadgeProperties.Size size3 = (BadgeProperties.Size) second;
                BadgeIcon badgeIcon = (BadgeIcon) third;
                BadgeKt.IconBadge(color, size3, badgeIcon, composer, updatedFlags);
                return Unit.INSTANCE;
            case 11:
                // Cases 11 and 12 have the same shape, but their types come from the ui_tv and
                // ui_mobile badge-logo packages. These are distinct classes, so values built for
                // one of these branches fail the casts of the other.
                BadgeLogoProperties.Size size4 = (BadgeLogoProperties.Size) first;
                BadgeLogoTokens badgeLogoTokens = (BadgeLogoTokens) second;
                BadgeLogoColors badgeLogoColors = (BadgeLogoColors) third;
                BadgeLogoKt.BadgeLogoContainer(size4, badgeLogoTokens, badgeLogoColors, composer, updatedFlags);
                return Unit.INSTANCE;
            case 12:
                one.premier.ui_mobile.molecules.badgelogo.BadgeLogoProperties.Size size5 = (one.premier.ui_mobile.molecules.badgelogo.BadgeLogoProperties.Size) first;
                one.premier.ui_mobile.molecules.badgelogo.BadgeLogoTokens mobileBadgeLogoTokens = (one.premier.ui_mobile.molecules.badgelogo.BadgeLogoTokens) second;
                one.premier.ui_mobile.molecules.badgelogo.BadgeLogoColors mobileBadgeLogoColors = (one.premier.ui_mobile.molecules.badgelogo.BadgeLogoColors) third;
                one.premier.ui_mobile.molecules.badgelogo.BadgeLogoKt.BadgeLogoContainer(size5, mobileBadgeLogoTokens, mobileBadgeLogoColors, composer, updatedFlags);
                return Unit.INSTANCE;
            case 13:
                BannerCommunicationState bannerCommunicationState = (BannerCommunicationState) first;
                BannerBigState bannerBigState = (BannerBigState) second;
                Function1 bannerCallback = (Function1) third;
                BannerCommunicationKt.BannerCommunication(bannerCommunicationState, bannerBigState, bannerCallback, composer, updatedFlags);
                return Unit.INSTANCE;
            case 14:
                // The CompositionLocal, a Function5 and the content block are passed to
                // ProvideBasicTextContextMenu in stored order.
                ProvidableCompositionLocal providableCompositionLocal = (ProvidableCompositionLocal) first;
                Function5 function5 = (Function5) second;
                Function2 menuContent = (Function2) third;
                BasicTextContextMenuProviderKt.ProvideBasicTextContextMenu(providableCompositionLocal, function5, menuContent, composer, updatedFlags);
                return Unit.INSTANCE;
            case 15:
                BottomNavigationTemplate bottomNavigationTemplate = (BottomNavigationTemplate) first;
                NavigationStore.State state2 = (NavigationStore.State) second;
                DeviceScreenConfiguration deviceScreenConfiguration2 = (DeviceScreenConfiguration) third;
                bottomNavigationTemplate.Content(state2, deviceScreenConfiguration2, composer, updatedFlags);
                return Unit.INSTANCE;
            case 16:
                // Cases 16 to 18 each draw a ButtonSurface from a different package. Case 16 takes
                // colors before tokens, while cases 17 and 18 take tokens before colors, so the
                // second and third values must be stored in whichever order the branch expects.
                Modifier modifier = (Modifier) first;
                ButtonColors buttonColors = (ButtonColors) second;
                ButtonTokens buttonTokens = (ButtonTokens) third;
                ButtonKt.ButtonSurface(modifier, buttonColors, buttonTokens, composer, updatedFlags);
                return Unit.INSTANCE;
            case 17:
                Modifier modifier2 = (Modifier) first;
                one.premier.ui_mobile.legacy.widgets.button.ButtonTokens legacyButtonTokens = (one.premier.ui_mobile.legacy.widgets.button.ButtonTokens) second;
                one.premier.ui_mobile.legacy.widgets.button.ButtonColors legacyButtonColors = (one.premier.ui_mobile.legacy.widgets.button.ButtonColors) third;
                one.premier.ui_mobile.legacy.widgets.button.ButtonKt.ButtonSurface(modifier2, legacyButtonTokens, legacyButtonColors, composer, updatedFlags);
                return Unit.INSTANCE;
            case 18:
                Modifier modifier3 = (Modifier) first;
                one.premier.ui_mobile.molecules.button.ButtonTokens mobileButtonTokens = (one.premier.ui_mobile.molecules.button.ButtonTokens) second;
                one.premier.ui_mobile.molecules.button.ButtonColors mobileButtonColors = (one.premier.ui_mobile.molecules.button.ButtonColors) third;
                one.premier.ui_mobile.molecules.button.ButtonKt.ButtonSurface(modifier3, mobileButtonTokens, mobileButtonColors, composer, updatedFlags);
                return Unit.INSTANCE;
            case 19:
                // Size, type and state go to ButtonSimplePreviewItem, giving one preview cell per
                // combination the caller stores.
                ButtonSimpleProperties.Size size6 = (ButtonSimpleProperties.Size) first;
                ButtonSimpleProperties.Type type = (ButtonSimpleProperties.Type) second;
                ButtonSimpleProperties.State state3 = (ButtonSimpleProperties.State) third;
                ButtonSimplePreviewKt.ButtonSimplePreviewItem(size6, type, state3, composer, updatedFlags);
                return Unit.INSTANCE;
            case 20:
                // The read-only State and both Function0 callbacks are forwarded in stored order
                // to CancelTrialSubscriptionContent.
                State state4 = (State) first;
                Function0 callback = (Function0) second;
                Function0 otherCallback = (Function0) third;
                CancelTrialSubscriptionContentKt.CancelTrialSubscriptionContent(state4, callback, otherCallback, composer, updatedFlags);
                return Unit.INSTANCE;
            case 21:
                // Follows the Compose Canvas signature: the String fills its content-description
                // slot, and the Function1 is the draw block.
                Modifier modifier5 = (Modifier) first;
                String str = (String) second;
                Function1 drawBlock = (Function1) third;
                CanvasKt.Canvas(modifier5, str, drawBlock, composer, updatedFlags);
                return Unit.INSTANCE;
            case 22:
                // Cases 22 and 23 both take a CatalogFiltersState and a screen configuration but
                // call Content on different template classes.
                CatalogFilterListTemplate catalogFilterListTemplate = (CatalogFilterListTemplate) first;
                CatalogFiltersState catalogFiltersState = (CatalogFiltersState) second;
                DeviceScreenConfiguration deviceScreenConfiguration3 = (DeviceScreenConfiguration) third;
                catalogFilterListTemplate.Content(catalogFiltersState, deviceScreenConfiguration3, composer, updatedFlags);
                return Unit.INSTANCE;
            case 23:
                CatalogFilterOptionsListTemplate catalogFilterOptionsListTemplate = (CatalogFilterOptionsListTemplate) first;
                CatalogFiltersState catalogFiltersState2 = (CatalogFiltersState) second;
                DeviceScreenConfiguration deviceScreenConfiguration4 = (DeviceScreenConfiguration) third;
                catalogFilterOptionsListTemplate.Content(catalogFiltersState2, deviceScreenConfiguration4, composer, updatedFlags);
                return Unit.INSTANCE;
            case 24:
                Modifier modifier6 = (Modifier) first;
                // The modifier, option and click callback are forwarded unchanged to
                // FilterOptionItem.
                Option option = (Option) second;
                Function0 optionCallback = (Function0) third;
                CatalogFilterOptionsOrganismKt.FilterOptionItem(modifier6, option, optionCallback, composer, updatedFlags);
                return Unit.INSTANCE;
            case 25:
                // Cases 25, 26 and 27 all use a CatalogFiltersTemplate as receiver but call
                // different members (FilterItem, Content, ActionButton), so only kind decides
                // which one runs.
                CatalogFiltersTemplate catalogFiltersTemplate = (CatalogFiltersTemplate) first;
                Filter filter = (Filter) second;
                Function1 filterCallback = (Function1) third;
                catalogFiltersTemplate.FilterItem(filter, filterCallback, composer, updatedFlags);
                return Unit.INSTANCE;
            case 26:
                CatalogFiltersTemplate catalogFiltersTemplate2 = (CatalogFiltersTemplate) first;
                CatalogFiltersState catalogFiltersState3 = (CatalogFiltersState) second;
                DeviceScreenConfiguration deviceScreenConfiguration5 = (DeviceScreenConfiguration) third;
                catalogFiltersTemplate2.Content(catalogFiltersState3, deviceScreenConfiguration5, composer, updatedFlags);
                return Unit.INSTANCE;
            case 27:
                CatalogFiltersTemplate catalogFiltersTemplate3 = (CatalogFiltersTemplate) first;
                Modifier modifier7 = (Modifier) second;
                Function0 buttonCallback = (Function0) third;
                catalogFiltersTemplate3.ActionButton(modifier7, buttonCallback, composer, updatedFlags);
                return Unit.INSTANCE;
            case 28:
                // Calls ContentView rather than Content on the page receiver. The arguments are
                // the catalog state and screen configuration, as in the default branch.
                CatalogResultsPage catalogResultsPage = (CatalogResultsPage) first;
                CatalogState catalogState = (CatalogState) second;
                DeviceScreenConfiguration deviceScreenConfiguration6 = (DeviceScreenConfiguration) third;
                int stable = CatalogResultsPage.$stable;
                catalogResultsPage.ContentView(catalogState, deviceScreenConfiguration6, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                // Reached for 29 and for every kind outside 0 to 28. Here the same catalog state
                // and configuration render through CatalogResultsTemplate.Content.
                CatalogResultsTemplate catalogResultsTemplate = (CatalogResultsTemplate) first;
                CatalogState catalogState2 = (CatalogState) second;
                DeviceScreenConfiguration deviceScreenConfiguration7 = (DeviceScreenConfiguration) third;
                catalogResultsTemplate.Content(catalogState2, deviceScreenConfiguration7, composer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
