/*
 * Composable content lambda that takes a Composer and changed flags as its second and third
 * arguments, with mode choosing which dialog body it emits from one shared State and one onAction
 * callback. Mode 0 shows the cancel-trial content with two remembered action wrappers. Mode 1
 * shows a device list in a lazy column, titled by whether the device list passes hasNotMaxSize.
 * Any other mode shows the thanks-for-staying content with one wrapper. Each cached object is
 * rebuilt only when one of its keys changes, so recomposition with the same callback hands
 * children the same objects.
 */
package valvovia;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import gpm.tnt_premier.features.downloads.domain.entity.DownloadDeviceItemKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import one.premier.features.canceltrial.handheld.canceltrial.CancelTrialSubscriptionContentKt;
import one.premier.features.canceltrial.handheld.thanksforstaysubs.ThanksForStaySubscribedContentKt;

public final class DialogContentLambda3 implements Function3 {
    public final int mode;
    public final State state;
    public final Function1 onAction;

    public DialogContentLambda3(State state, Function1 onAction, int mode) {
        this.mode = mode;
        this.state = state;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        switch (mode) {
            case 0:
                {
                    Composer composer = (Composer) o1;
                    int changedFlags = (Integer) o2;
                    // shouldExecute decides from the changed flags whether this body must run;
                    // when it returns false, skipToGroupEnd below keeps the previous output.
                    if (composer.shouldExecute((changedFlags & 0x11) != 16, changedFlags & 1)) {
                        // Trace markers are emitted only while a composition trace is being
                        // recorded, and each start is paired with the end after the content call.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1455676958, changedFlags, -1,
                                    "one.premier.features.canceltrial.handheld.canceltrial.CancelTrialSubscriptionDialog.<anonymous> (CancelTrialSubscriptionDialog.kt:41)");
                        }
                        Function1 onAction = this.onAction;
                        boolean changed = composer.changed(onAction);
                        Object remembered = composer.rememberedValue();
                        // The cached wrapper is replaced when onAction differs from the last
                        // composition, or when the slot is still empty on first composition.
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            remembered = new ActionInvoker0(onAction, 2);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 primaryAction = (Function0) remembered;
                        // Each rememberedValue call reads the next slot, so this second wrapper
                        // gets its own slot and is also keyed on onAction. Both wrappers wrap the
                        // same callback, with different ActionInvoker0 modes, 2 and 3.
                        boolean changedAgain = composer.changed(onAction);
                        Object rememberedSecond = composer.rememberedValue();
                        if (changedAgain || rememberedSecond == Composer.Companion.getEmpty()) {
                            rememberedSecond = new ActionInvoker0(onAction, 3);
                            composer.updateRememberedValue(rememberedSecond);
                        }
                        Function0 secondaryAction = (Function0) rememberedSecond;
                        CancelTrialSubscriptionContentKt.CancelTrialSubscriptionContent(state, primaryAction,
                                secondaryAction, composer, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // Skipping leaves the previously emitted content and its remembered
                        // wrappers in place.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o1;
                    int changedFlags = (Integer) o2;
                    if (composer.shouldExecute((changedFlags & 0x11) != 16, changedFlags & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(2137920922, changedFlags, -1,
                                    "one.premier.features.downloads.ui_handheld.download_manager.presentation.ui.compose.DownloadDeviceSettingsPageContent.<anonymous> (DownloadDeviceSettingsPageContent.kt:41)");
                        }
                        // Reading the State value during composition makes this body recompose
                        // when the device list changes.
                        List devices = (List) state.getValue();
                        composer.startReplaceGroup(1547646708);
                        // The title resource depends on the list: when hasNotMaxSize is true the
                        // no-devices string is used, otherwise the many-devices string.
                        String title = StringResources_androidKt.stringResource(DownloadDeviceItemKt.hasNotMaxSize(devices)
                                ? one.premier.features.downloads.ui_handheld.download_manager.R.string.downloads_devices_settings_no_devices
                                : one.premier.features.downloads.ui_handheld.download_manager.R.string.downloads_devices_settings_many_devices,
                                composer, 0);
                        composer.endReplaceGroup();
                        Modifier modifier = SizeKt.fillMaxWidth$default(Modifier.Companion, 0.0F, 1, null);
                        Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
                        // The non-short-circuit | makes every changed check run, so each key's
                        // slot is compared and updated even when an earlier key already changed.
                        // Together, title, the device list and onAction key the cached list
                        // content.
                        boolean invalid = composer.changed(title) | composer.changedInstance(devices);
                        Function1 onAction = this.onAction;
                        boolean invalidAll = invalid | composer.changed(onAction);
                        Object remembered = composer.rememberedValue();
                        if (invalidAll || remembered == Composer.Companion.getEmpty()) {
                            remembered = new DeviceListContent(devices, title, onAction, 0);
                            composer.updateRememberedValue(remembered);
                        }
                        // The remembered DeviceListContent is passed as the LazyColumn content
                        // builder, laid out at full width with items centered horizontally.
                        LazyDslKt.LazyColumn(modifier, null, null, false, null, centerHorizontally, null, false, null,
                                (Function1) remembered, composer, 196614, 478);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o1;
                    int changedFlags = (Integer) o2;
                    if (composer.shouldExecute((changedFlags & 0x11) != 16, changedFlags & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1125691778, changedFlags, -1,
                                    "one.premier.features.canceltrial.handheld.thanksforstaysubs.ThanksForStaySubscribedDialog.<anonymous> (ThanksForStaySubscribedDialog.kt:41)");
                        }
                        Function1 onAction = this.onAction;
                        boolean changed = composer.changed(onAction);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            // A single wrapper with ActionInvoker0 mode 29, rebuilt under the same
                            // rule as the wrappers above.
                            remembered = new ActionInvoker0(onAction, 29);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 action = (Function0) remembered;
                        ThanksForStaySubscribedContentKt.ThanksForStaySubscribedContent(state, action, composer, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
