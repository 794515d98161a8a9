/*
 * Holds the arguments of one composable call so the call can be run again later as a Function2
 * that takes a Composer and an int. The variant chosen at construction decides which of 30
 * branches invoke takes. Each branch casts first, second and third to the types that branch's
 * composable expects. It passes them in slot order, then the composer and the adjusted changed
 * flags. All fields are final, so one instance can be invoked many times with the same arguments,
 * and every branch returns Unit.INSTANCE.
 */
package valvovia;

import android.view.View;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.ExposedDropdownMenu_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.window.PopupProperties;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;
import androidx.media3.common.Player;

import gpm.tnt_premier.handheld.presentationlayer.components.pages.HistoryPage;
import gpm.tnt_premier.objects.history.VideoViewHistory;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.StateFlow;

import one.premier.feature.payment.impl.domain.entity.MinimalSubscriptionInfo;
import one.premier.feature.payment.impl.presentation.PaymentUIEventsListener;
import one.premier.features.downloads.ui_handheld.download_manager.presentation.ui.compose.DownloadDeviceSettingsPageContentKt;
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.callbacks.list.DownloadsListViewCallbacks;
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list.DownloadsListOrganismKt;
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.entity.DownloadsListViewState;
import one.premier.features.notifications.presentation.stores.NotificationsSettingsStore;
import one.premier.features.notifications.presentation.stores.NotificationsStore;
import one.premier.features.specialoffer.presentation.fail.FailDialogKt;
import one.premier.features.specialoffer.presentation.fail.FailDialogState;
import one.premier.features.tvchannels.presentationlayer.objects.ChannelItem;
import one.premier.features.tvchannels.presentationlayer.stores.ChannelCardPlayerStore;
import one.premier.features.tvchannels.presentationlayer.stores.ChannelCardTabsStore;
import one.premier.features.tvchannels.presentationlayer.stores.ChannelsStore;
import one.premier.features.tvchannels.presentationlayer.stores.PlayerStyle;
import one.premier.handheld.presentationlayer.compose.molecules.channels.content.ChannelPlayerMoleculeKt;
import one.premier.handheld.presentationlayer.compose.molecules.channels.list.ChannelCardKt;
import one.premier.handheld.presentationlayer.compose.organisms.notifications.NotificationsListOrganismKt;
import one.premier.handheld.presentationlayer.compose.templates.ChannelsListTemplate;
import one.premier.handheld.presentationlayer.compose.templates.channels.content.ChannelCardPlayerTemplate;
import one.premier.handheld.presentationlayer.compose.templates.channels.content.ChannelCardTabsTemplate;
import one.premier.handheld.presentationlayer.compose.templates.notifications.NotificationsListTemplate;
import one.premier.handheld.presentationlayer.compose.templates.notifications.NotificationsSettingsTemplate;
import one.premier.handheld.presentationlayer.dialogs.payment.ui.PaymentChooserKt;
import one.premier.ui.profile.help.handheld.impl.ui.navigation.HelpNavKey;
import one.premier.ui.profile.help.handheld.impl.ui.navigation.HelpNavigationHostKt;
import one.premier.ui_core.button.ButtonParams;
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration;
import one.premier.ui_mobile.molecules.avatar.AvatarProperties;
import one.premier.ui_mobile.molecules.avatar.MediumAvatarTokens;
import one.premier.ui_mobile.molecules.avatar.impl.MediumAvatarKt;
import one.premier.ui_mobile.molecules.cell.CellKt;
import one.premier.ui_mobile.molecules.cell.CellProperties;
import one.premier.ui_mobile.molecules.cellbutton.CellButtonProperties;
import one.premier.ui_mobile.molecules.cellbutton.CellButtonVerticalKt;
import one.premier.ui_mobile.molecules.indicator.IndicatorProperties;
import one.premier.ui_mobile.molecules.link.LinkColors;
import one.premier.ui_mobile.molecules.link.LinkKt;
import one.premier.ui_mobile.molecules.link.LinkProperties;
import one.premier.ui_mobile.molecules.link.LinkTokens;
import one.premier.ui_mobile.organisms.modal.ModalColors;
import one.premier.ui_mobile.organisms.modal.ModalTokens;
import one.premier.ui_mobile.organisms.modal.common.IndicatorKt;
import one.premier.ui_mobile.organisms.tariffcard.InfoBlockKt;
import one.premier.ui_mobile.organisms.tariffcard.InfoTextParams;
import one.premier.ui_tv.molecules.cellbutton.CellButtonColors;
import one.premier.ui_tv.molecules.cellbutton.CellButtonKt;
import one.premier.ui_tv.molecules.cellbutton.CellButtonTokens;
import one.premier.ui_tv.molecules.indicator.IndicatorColors;
import one.premier.ui_tv.molecules.indicator.IndicatorTokens;

import ru.renritec.adsdk.api.ui.model.PlayingAdInfo;
import ru.renritec.adsdk.ui.mobile.MobileAdPlayerSurfaceKt;

// Re-invokes one of several composables with its captured arguments; variant selects which one.
public final class ComposableContentLambda implements Function2 {

    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own case, and any other value,
     * negative or above 28, falls through to the default payment-chooser call.
     */
    public final int variant;

    /**
     * First argument of the chosen composable, or, for variants 4, 5, 7, 27, 28 and 15, the object
     * whose method is called. Its type is checked only by the cast in invoke, so a wrong object
     * fails there with ClassCastException, not at construction.
     */
    public final Object first;

    /**
     * Second argument. For variant 6 it holds the PlayerStyle, which ChannelPlayerMolecule takes
     * as its first parameter.
     */
    public final Object second;

    /**
     * Third argument, always the last value forwarded before the composer.
     */
    public final Object third;

    /**
     * Change flags of the call being replayed. Invoke ORs bit 0 into a copy and passes it through
     * updateChangedFlags on every run, and the stored value itself never changes.
     */
    public final int changed;

    /**
     * General constructor. Its parameter order (changed, variant, then the three slots) differs
     * from the field order. Callers must put objects in the slots that the matching case reads.
     * For example, variant 3 needs a Modifier, a ChannelItem and a Function0 in first, second and
     * third.
     */
    public ComposableContentLambda(int changed, int variant, Object first, Object second, Object third) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    /**
     * Shortcut fixed to variant 6. It stores its arguments crosswise: modifier goes to first and
     * playerStyle to second, which is the layout case 6 reads back.
     */
    public ComposableContentLambda(PlayerStyle playerStyle, Modifier modifier, Function3 content, int changed) {
        this.variant = 6;
        this.second = playerStyle;
        this.first = modifier;
        this.third = content;
        this.changed = changed;
    }

    /**
     * composerArg must be a Composer and flagsArg a non-null Integer. No branch keeps state
     * between calls, so the same instance gives the same call each time it is invoked.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.variant) {
            case 0:
                ((Integer) flagsArg).intValue();
                Composer composer = (Composer) composerArg;
                Modifier modifier2 = (Modifier) this.first;
                CellButtonTokens cellButtonTokens = (CellButtonTokens) this.second;
                CellButtonColors cellButtonColors = (CellButtonColors) this.third;
                // Bit 0 is always set whatever changed held. For example, changed = 6 gives 6 | 1
                // = 7 going into updateChangedFlags, while changed = 7 stays 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Tokens and colors come from the TV cell-button package imported above, not the
                // mobile one used in case 1.
                CellButtonKt.CellButtonContent(modifier2, cellButtonTokens, cellButtonColors, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) flagsArg).intValue();
                Composer composer2 = (Composer) composerArg;
                Modifier modifier3 = (Modifier) this.first;
                CellButtonProperties.State state = (CellButtonProperties.State) this.second;
                Function0 function0 = (Function0) this.third;
                // The flags are computed inline here, the same way as in case 0.
                CellButtonVerticalKt.CellButtonVerticalContent(modifier3, state, function0, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) flagsArg).intValue();
                Composer composer3 = (Composer) composerArg;
                ImageVector imageVector = (ImageVector) this.first;
                CellProperties.State state2 = (CellProperties.State) this.second;
                CellProperties.Type type = (CellProperties.Type) this.third;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Icon, state and type are forwarded unchanged. Only the flags are adjusted.
                CellKt.CellIcon(imageVector, state2, type, composer3, updateChangedFlags2);
                return Unit.INSTANCE;
            case 3:
                ((Integer) flagsArg).intValue();
                Composer composer4 = (Composer) composerArg;
                Modifier modifier4 = (Modifier) this.first;
                ChannelItem channelItem = (ChannelItem) this.second;
                Function0 function02 = (Function0) this.third;
                // Slot order matches ChannelCard's parameter order, so no reordering is needed.
                ChannelCardKt.ChannelCard(modifier4, channelItem, function02, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                ((Integer) flagsArg).intValue();
                Composer composer5 = (Composer) composerArg;
                ((ChannelCardPlayerTemplate) this.first).Content((ChannelCardPlayerStore.State) this.second, (DeviceScreenConfiguration) this.third, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                ((Integer) flagsArg).intValue();
                Composer composer6 = (Composer) composerArg;
                ((ChannelCardTabsTemplate) this.first).Content((ChannelCardTabsStore.State) this.second, (DeviceScreenConfiguration) this.third, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                ((Integer) flagsArg).intValue();
                Composer composer7 = (Composer) composerArg;
                // Read in the crosswise layout the variant-6 constructor writes, with PlayerStyle
                // in second and Modifier in first.
                PlayerStyle playerStyle = (PlayerStyle) this.second;
                Modifier modifier5 = (Modifier) this.first;
                Function3 function3 = (Function3) this.third;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The call order puts playerStyle ahead of modifier, the reverse of their slots.
                ChannelPlayerMoleculeKt.ChannelPlayerMolecule(playerStyle, modifier5, function3, composer7, updateChangedFlags3);
                return Unit.INSTANCE;
            case 7:
                ((Integer) flagsArg).intValue();
                Composer composer8 = (Composer) composerArg;
                ((ChannelsListTemplate) this.first).Content((ChannelsStore.State) this.second, (DeviceScreenConfiguration) this.third, composer8, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                ((Integer) flagsArg).intValue();
                Composer composer9 = (Composer) composerArg;
                Modifier modifier6 = (Modifier) this.first;
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) this.second;
                Function2 function2 = (Function2) this.third;
                // Forwards the three slots in order, followed by the composer and flags.
                CoreTextFieldKt.a(modifier6, textFieldSelectionManager, function2, composer9, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                ((Integer) flagsArg).intValue();
                Composer composer10 = (Composer) composerArg;
                TextContextMenuSession textContextMenuSession = (TextContextMenuSession) this.first;
                TextContextMenuDataProvider textContextMenuDataProvider = (TextContextMenuDataProvider) this.second;
                Function0 function03 = (Function0) this.third;
                PopupProperties popupProperties = DefaultTextContextMenuDropdownProvider_androidKt.a;
                // The session, data provider and callback are passed straight through in slot
                // order.
                DefaultTextContextMenuDropdownProvider_androidKt.c(textContextMenuSession, textContextMenuDataProvider, function03, composer10, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                ((Integer) flagsArg).intValue();
                Composer composer11 = (Composer) composerArg;
                // The State, Function0 and Function1 slots are passed through unchanged in slot
                // order.
                DownloadDeviceSettingsPageContentKt.DownloadDeviceSettingsPageContent((State) this.first, (Function0) this.second, (Function1) this.third, composer11, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                ((Integer) flagsArg).intValue();
                Composer composer12 = (Composer) composerArg;
                DownloadsListViewState downloadsListViewState = (DownloadsListViewState) this.first;
                DownloadsListViewCallbacks downloadsListViewCallbacks = (DownloadsListViewCallbacks) this.second;
                LazyListState lazyListState = (LazyListState) this.third;
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The LazyListState in third is forwarded as is, so scroll position stays with
                // whatever object the caller stored.
                DownloadsListOrganismKt.DownloadsListContent(downloadsListViewState, downloadsListViewCallbacks, lazyListState, composer12, updateChangedFlags4);
                return Unit.INSTANCE;
            case 12:
                ((Integer) flagsArg).intValue();
                Composer composer13 = (Composer) composerArg;
                View view = (View) this.first;
                Density density = (Density) this.second;
                Function0 function04 = (Function0) this.third;
                // The View and Density in the first two slots are forwarded with the callback from
                // third.
                ExposedDropdownMenu_androidKt.a(view, density, function04, composer13, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                ((Integer) flagsArg).intValue();
                Composer composer14 = (Composer) composerArg;
                // Both callbacks are Function0. Swapping second and third at construction would
                // not fail a cast but would exchange the two callbacks.
                FailDialogKt.FailDialog((FailDialogState) this.first, (Function0) this.second, (Function0) this.third, composer14, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                ((Integer) flagsArg).intValue();
                Composer composer15 = (Composer) composerArg;
                // Unlike most variants, the HelpNavKey comes last, after the Function0.
                HelpNavigationHostKt.HelpNavigationHostContent((Modifier) this.first, (Function0) this.second, (HelpNavKey) this.third, composer15, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                ((Integer) flagsArg).intValue();
                Composer composer16 = (Composer) composerArg;
                HistoryPage.Companion companion = HistoryPage.Companion;
                ((HistoryPage) this.first).HistoryItem((VideoViewHistory) this.second, (Function0) this.third, composer16, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                ((Integer) flagsArg).intValue();
                Composer composer17 = (Composer) composerArg;
                // The unqualified IndicatorKt here is the imported modal one. Cases 17 to 19 name
                // their IndicatorKt classes in full because all three share this simple name.
                IndicatorKt.Indicator((Modifier) this.first, (ModalTokens) this.second, (ModalColors) this.third, composer17, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                ((Integer) flagsArg).intValue();
                Composer composer18 = (Composer) composerArg;
                IndicatorProperties.Color color = (IndicatorProperties.Color) this.first;
                IndicatorProperties.State state3 = (IndicatorProperties.State) this.second;
                String str2 = (String) this.third;
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Uses the mobile indicator package. The IndicatorProperties types here are the
                // imported mobile ones, while case 19 spells out the TV IndicatorProperties in
                // full.
                one.premier.ui_mobile.molecules.indicator.IndicatorKt.indicatorWithText(color, state3, str2, composer18, updateChangedFlags5);
                return Unit.INSTANCE;
            case 18:
                ((Integer) flagsArg).intValue();
                Composer composer19 = (Composer) composerArg;
                IndicatorTokens indicatorTokens = (IndicatorTokens) this.first;
                IndicatorColors indicatorColors = (IndicatorColors) this.second;
                String str3 = (String) this.third;
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Uses the TV indicator package, paired with the imported TV IndicatorTokens and
                // IndicatorColors.
                one.premier.ui_tv.molecules.indicator.IndicatorKt.indicatorWithTextSkeleton(indicatorTokens, indicatorColors, str3, composer19, updateChangedFlags6);
                return Unit.INSTANCE;
            case 19:
                ((Integer) flagsArg).intValue();
                Composer composer20 = (Composer) composerArg;
                one.premier.ui_tv.molecules.indicator.IndicatorProperties.Color color2 = (one.premier.ui_tv.molecules.indicator.IndicatorProperties.Color) this.first;
                IndicatorTokens indicatorTokens2 = (IndicatorTokens) this.second;
                IndicatorColors indicatorColors2 = (IndicatorColors) this.third;
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Color is cast to the fully qualified TV IndicatorProperties.Color, so a mobile
                // Color in first would fail the cast.
                one.premier.ui_tv.molecules.indicator.IndicatorKt.emptyIndicatorImpl(color2, indicatorTokens2, indicatorColors2, composer20, updateChangedFlags7);
                return Unit.INSTANCE;
            case 20:
                ((Integer) flagsArg).intValue();
                Composer composer21 = (Composer) composerArg;
                // Text params, a plain String and button params are forwarded in slot order.
                InfoBlockKt.InfoBlock((InfoTextParams) this.first, (String) this.second, (ButtonParams) this.third, composer21, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 21:
                ((Integer) flagsArg).intValue();
                Composer composer22 = (Composer) composerArg;
                // Variants 21 and 22 differ only in the scope type held in second and the function
                // called.
                LifecycleEffectKt.a((LifecycleOwner) this.first, (LifecycleResumePauseEffectScope) this.second, (Function1) this.third, composer22, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 22:
                ((Integer) flagsArg).intValue();
                Composer composer23 = (Composer) composerArg;
                LifecycleEffectKt.b((LifecycleOwner) this.first, (LifecycleStartStopEffectScope) this.second, (Function1) this.third, composer23, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 23:
                ((Integer) flagsArg).intValue();
                Composer composer24 = (Composer) composerArg;
                // The link type, tokens and colors come from the mobile link package.
                LinkKt.Skeleton((LinkProperties.Type) this.first, (LinkTokens) this.second, (LinkColors) this.third, composer24, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 24:
                ((Integer) flagsArg).intValue();
                Composer composer25 = (Composer) composerArg;
                // The avatar size must be the MediumAvatar size type, or the cast fails.
                MediumAvatarKt.MediumAvatarSkeleton((Modifier) this.first, (MediumAvatarTokens) this.second, (AvatarProperties.Size.MediumAvatar) this.third, composer25, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 25:
                ((Integer) flagsArg).intValue();
                Composer composer26 = (Composer) composerArg;
                Modifier modifier7 = (Modifier) this.first;
                Player player = (Player) this.second;
                PlayingAdInfo playingAdInfo = (PlayingAdInfo) this.third;
                StateFlow stateFlow = MobileAdPlayerSurfaceKt.a;
                // The modifier, player and ad info are forwarded unchanged in slot order.
                MobileAdPlayerSurfaceKt.BlackStub(modifier7, player, playingAdInfo, composer26, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 26:
                ((Integer) flagsArg).intValue();
                Composer composer27 = (Composer) composerArg;
                // The raw List cast checks only that first is a List. Element types are not
                // checked at this point.
                NotificationsListOrganismKt.NotificationsListOrganism((List) this.first, (DeviceScreenConfiguration) this.second, (Function1) this.third, composer27, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 27:
                ((Integer) flagsArg).intValue();
                Composer composer28 = (Composer) composerArg;
                ((NotificationsListTemplate) this.first).Content((NotificationsStore.State) this.second, (DeviceScreenConfiguration) this.third, composer28, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 28:
                ((Integer) flagsArg).intValue();
                Composer composer29 = (Composer) composerArg;
                ((NotificationsSettingsTemplate) this.first).Content((NotificationsSettingsStore.NotificationsSettingsState) this.second, (DeviceScreenConfiguration) this.third, composer29, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Catch-all for every variant outside 0 to 28. If the slots do not hold a List, a
            // MinimalSubscriptionInfo and a PaymentUIEventsListener, the casts throw
            // ClassCastException.
            default:
                ((Integer) flagsArg).intValue();
                Composer composer30 = (Composer) composerArg;
                PaymentChooserKt.PaymentChooserOrganism((List) this.first, (MinimalSubscriptionInfo) this.second, (PaymentUIEventsListener) this.third, composer30, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
