/*
 * Replays a stored Compose call chosen by an integer case number, so one Function2 class can serve
 * as the restart body for many different composables. A constructor captures a receiver, an
 * argument, the caller's changed flags and a case number. When Compose later calls invoke with a
 * Composer and a changed int, the switch casts the two captured objects to the types that case
 * expects and calls the matching composable with the same Composer. Every case except 27 ignores
 * the incoming changed int and passes the saved flags, with bit 0 set, through
 * RecomposeScopeImplKt.updateChangedFlags. Case 27 decides for itself whether to run or skip its
 * group, and every path returns Unit.
 */
package valvovia;

import android.os.Bundle;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.layout.FlowLineInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.material3.AppBarMenuState;
import androidx.compose.material3.BasicAlertDialogOverrideScope;
import androidx.compose.material3.CustomAppBarItem;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DefaultBasicAlertDialogOverride;
import androidx.compose.material3.DefaultModalWideNavigationRailOverride;
import androidx.compose.material3.DefaultNavigationBarOverride;
import androidx.compose.material3.DefaultNavigationRailOverride;
import androidx.compose.material3.DefaultShortNavigationBarOverride;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.DefaultWideNavigationRailOverride;
import androidx.compose.material3.ModalWideNavigationRailOverrideScope;
import androidx.compose.material3.NavigationBarOverrideScope;
import androidx.compose.material3.NavigationRailOverrideScope;
import androidx.compose.material3.ShortNavigationBarOverrideScope;
import androidx.compose.material3.SingleRowTopAppBarOverrideScope;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.compose.material3.WideNavigationRailOverrideScope;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalContext;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.tooling.ComposeViewAdapter;
import androidx.compose.ui.window.PopupProperties;

import gpm.tnt_premier.handheld.presentationlayer.components.pages.DownloadDeviceSettingsPage;
import gpm.tnt_premier.handheld.presentationlayer.components.pages.DownloadQualitySettingsPage;
import gpm.tnt_premier.handheld.presentationlayer.fragments.compose.HelpFragmentCompose;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.premier.features.downloads.ui_handheld.download_manager.presentation.fragments.DownloadableDevicesFragment;
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list.DownloadListItemMoleculeKt;
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list.DownloadsListOrganismKt;
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list.DownloadItemUiState;
import one.premier.features.specialoffer.presentation.fail.FailDialogContentKt;
import one.premier.features.specialoffer.presentation.fail.FailDialogState;
import one.premier.handheld.presentationlayer.compose.organisms.EmptyProfileOrganismKt;
import one.premier.handheld.presentationlayer.compose.pages.EnablePushNotificationDialogPage;
import one.premier.handheld.presentationlayer.compose.pages.notifications.ContentCardEnablePushNotificationDialogPage;
import one.premier.handheld.presentationlayer.dialogs.payment.ui.base.DialogKt;
import one.premier.ui.profile.help.handheld.impl.ui.menu.view.HelpMenuViewCallbacks;
import one.premier.ui.profile.help.handheld.impl.ui.menu.view.HelpMenuViewKt;
import one.premier.ui.profile.help.handheld.impl.ui.menu.view.HelpMenuViewState;
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration;
import one.premier.ui_mobile.atoms.divider.DividerKt;
import one.premier.ui_mobile.atoms.divider.DividerProperties;
import one.premier.ui_tv.atoms.fader.FaderColors;
import one.premier.ui_tv.atoms.fader.FaderKt;
import one.premier.ui_tv.atoms.fader.FaderTokens;

/**
 * All four fields are final and set once in a constructor, so an instance replays the same call
 * each time it is invoked.
 */
public final class ComposeLambdaWrapper6 implements Function2 {
    /**
     * Selects the branch in invoke: values 0 to 27 and 28 have their own branches, and any other
     * value falls through to the HelpMenuView call.
     */
    public final int switchCase;
    /**
     * Depending on the case, this is either the object whose method is called or the first
     * parameter of a top-level composable; if its type does not fit the case, invoke throws a
     * ClassCastException.
     */
    public final Object receiver;
    /**
     * Changed flags saved from the original call. In case 27 the same int is passed on as a boxed
     * Integer, as the first value given to the receiver's l.invoke.
     */
    public final int changedFlags;
    /**
     * Each case casts this to its own parameter type, such as a scope, colors, state, callback,
     * Bundle or LazyListState.
     */
    public final Object argument;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        Object receiver = this.receiver;
        int changedFlags = this.changedFlags;
        boolean execute = true;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        switch (this.switchCase) {
            case 0:
                int adapterStable = ComposeViewAdapter.$stable;
                ((ComposeViewAdapter) receiver).a(composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), (Function2) argument);
                return unit;
            case 1:
                // Here the receiver is not called on. It is passed as the CompositionLocalContext,
                // and the argument is the content lambda that runs inside it.
                CompositionLocalKt.CompositionLocalProvider((CompositionLocalContext) receiver, (Function2) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 2:
                int contentCardStable = ContentCardEnablePushNotificationDialogPage.$stable;
                ((ContentCardEnablePushNotificationDialogPage) receiver).Content((DeviceScreenConfiguration) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 3:
                ((ContextMenuScope) receiver).Content$foundation((ContextMenuColors) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 4:
                ((CustomAppBarItem) receiver).MenuContent((AppBarMenuState) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 5:
                float datePickerValue = DatePickerKt.a;
                // Both captured objects are parameters of the static WeekDays call: the receiver
                // supplies the colors and the argument supplies the calendar model.
                DatePickerKt.WeekDays((DatePickerColors) receiver, (CalendarModel) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 6:
                ((DefaultBasicAlertDialogOverride) receiver).BasicAlertDialog((BasicAlertDialogOverrideScope) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 7:
                ((DefaultModalWideNavigationRailOverride) receiver).ModalWideNavigationRail((ModalWideNavigationRailOverrideScope) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 8:
                ((DefaultNavigationBarOverride) receiver).NavigationBar((NavigationBarOverrideScope) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 9:
                ((DefaultNavigationRailOverride) receiver).NavigationRail((NavigationRailOverrideScope) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 10:
                ((DefaultShortNavigationBarOverride) receiver).ShortNavigationBar((ShortNavigationBarOverrideScope) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 11:
                ((DefaultSingleRowTopAppBarOverride) receiver).SingleRowTopAppBar((SingleRowTopAppBarOverrideScope) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 12:
                PopupProperties popupProperties = DefaultTextContextMenuDropdownProvider_androidKt.a;
                // The receiver and argument become the session and data parameters of the static a
                // function, in that order.
                DefaultTextContextMenuDropdownProvider_androidKt.a((TextContextMenuSession) receiver, (TextContextMenuData) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 13:
                ((DefaultTwoRowsTopAppBarOverride) receiver).TwoRowsTopAppBar((TwoRowsTopAppBarOverrideScope) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 14:
                ((DefaultWideNavigationRailOverride) receiver).WideNavigationRail((WideNavigationRailOverrideScope) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 15:
                // The receiver must be a Function0 and the argument a Function2, and they go to
                // Dialog in that order.
                DialogKt.Dialog((Function0) receiver, (Function2) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 16:
                DividerKt.DividerRow((String) receiver, (DividerProperties.Type) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 17:
                DownloadDeviceSettingsPage.Companion deviceSettingsCompanion = DownloadDeviceSettingsPage.Companion;
                ((DownloadDeviceSettingsPage) receiver).Content((DeviceScreenConfiguration) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 18:
                DownloadListItemMoleculeKt.itemTitles((Modifier) receiver, (DownloadItemUiState) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 19:
                DownloadQualitySettingsPage.Companion qualitySettingsCompanion = DownloadQualitySettingsPage.Companion;
                ((DownloadQualitySettingsPage) receiver).Content((DeviceScreenConfiguration) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 20:
                // Cases 20 and 28 take a Bundle as their argument, while the page cases 2, 17, 19
                // and 24 take a DeviceScreenConfiguration.
                DownloadableDevicesFragment.Companion devicesFragmentCompanion = DownloadableDevicesFragment.Companion;
                ((DownloadableDevicesFragment) receiver).Content((Bundle) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 21:
                // The receiver is the List and the argument is the LazyListState. Case 22 also
                // uses a LazyListState, but there it is the receiver.
                DownloadsListOrganismKt.collectListImpressions((List) receiver, (LazyListState) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 22:
                DownloadsListOrganismKt.listPlaceholder((LazyListState) receiver, (Function1) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 23:
                // Here the DeviceScreenConfiguration comes first, as the receiver, with a
                // Function0 as the argument.
                EmptyProfileOrganismKt.EmptyProfileOrganism((DeviceScreenConfiguration) receiver, (Function0) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 24:
                int enablePushStable = EnablePushNotificationDialogPage.$stable;
                ((EnablePushNotificationDialogPage) receiver).Content((DeviceScreenConfiguration) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 25:
                FaderKt.FaderPoster((FaderTokens) receiver, (FaderColors) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 26:
                FailDialogContentKt.FailDialogContent((FailDialogState) receiver, (Function0) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            case 27:
                // Reads the incoming changed int again, this time through a Number cast, because
                // this branch uses it while the other branches use only the saved flags.
                int changed = ((Number) changedArg).intValue();
                // When the two low bits equal 2, execute becomes false. For changed = 6, 6 & 3 is
                // 2, so execute is false and the force bit 6 & 1 is 0. For changed = 7 the low
                // bits are 3, so execute stays true and the force bit is 1.
                if ((changed & 3) == 2) {
                    execute = false;
                }
                Composer flowComposer = (Composer) composerArg;
                // shouldExecute receives the execute decision plus bit 0 as its force input, and
                // the body runs only when it returns true.
                if (flowComposer.shouldExecute(execute, changed & 1)) {
                    // The start and end trace calls are each guarded by isTraceInProgress, so they
                    // pair up whenever tracing is active.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-195060736, changed, -1, "androidx.compose.foundation.layout.FlowMeasureLazyPolicy.measure.<anonymous>.<anonymous> (ContextualFlowLayout.kt:487)");
                    }
                    androidx.compose.foundation.layout.j_2 measurePolicy = (androidx.compose.foundation.layout.j_2) receiver;
                    // Calls invoke on the receiver's l field with the saved int boxed, the
                    // FlowLineInfo, the same Composer and 0 as the changed value.
                    measurePolicy.l.invoke(Integer.valueOf(changedFlags), (FlowLineInfo) argument, flowComposer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the composer reports that execution is not needed, it jumps past this
                    // group instead of running the body.
                    flowComposer.skipToGroupEnd();
                }
                return unit;
            case 28:
                HelpFragmentCompose.Companion helpCompanion = HelpFragmentCompose.Companion;
                ((HelpFragmentCompose) receiver).Content((Bundle) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
            default:
                // Every switchCase outside 0 to 28, including negative values, reaches this call.
                // A wrong case number therefore shows up here as a ClassCastException rather than
                // as a missing branch.
                HelpMenuViewKt.HelpMenuView((HelpMenuViewState) receiver, (HelpMenuViewCallbacks) argument, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return unit;
        }
    }

    /**
     * Builds the case 27 instance with its case number fixed, so the caller supplies only the
     * receiver, the int and the FlowLineInfo.
     */
    public ComposeLambdaWrapper6(androidx.compose.foundation.layout.j_2 measurePolicy, int changedFlags, FlowLineInfo flowLineInfo) {
        this.switchCase = 27;
        this.receiver = measurePolicy;
        this.changedFlags = changedFlags;
        this.argument = flowLineInfo;
    }

    /**
     * Constructor for all other cases. The parameter order is receiver, argument, flags, case, and
     * nothing here checks that the objects match the types the chosen case will cast to.
     */
    public ComposeLambdaWrapper6(Object receiver, Object argument, int changedFlags, int switchCase) {
        this.switchCase = switchCase;
        this.receiver = receiver;
        this.argument = argument;
        this.changedFlags = changedFlags;
    }
}
