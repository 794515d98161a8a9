/*
 * Composable content for the VPN warning activity, split over two modes of one class. Mode 0
 * provides the captured screen configuration as the local device screen configuration and renders
 * a remembered mode-1 instance inside it. Mode 1, taken by every mode other than 0, reads the
 * tablet flag and remembers two actions: a refresh action on the activity's regulation observer
 * and a second one bound to the activity. It hands the flag and both actions to the screen
 * content. Both modes skip their body when the composer reports nothing to run.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import one.premier.handheld.presentationlayer.activities.VpnWarningActivity;
import one.premier.handheld.presentationlayer.compose.screens.VpnWarningScreenContentKt;
import one.premier.handheld.vpn.regulation.VpnRegulationObserver;
import one.premier.ui_core.localcomposition.DeviceConfigurationKt;
import one.premier.ui_core.localcomposition.DeviceScreenConfiguration;

public final class VpnWarningContentLambda implements Function2 {
    public final int mode;
    public final DeviceScreenConfiguration configuration;
    public final VpnWarningActivity activity;

    public VpnWarningContentLambda(DeviceScreenConfiguration deviceScreenConfiguration, VpnWarningActivity vpnWarningActivity, int mode) {
        this.mode = mode;
        this.configuration = deviceScreenConfiguration;
        this.activity = vpnWarningActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        boolean fallbackFalse = false;
        VpnWarningActivity vpnWarningActivity = this.activity;
        DeviceScreenConfiguration deviceScreenConfiguration = this.configuration;
        boolean fallbackTrue = true;
        Composer composer = (Composer) composerArg;
        switch (mode) {
            case 0:
                int intValue = ((Integer) changedArg).intValue();
                VpnWarningActivity.Companion companion = VpnWarningActivity.Companion;
                // Passes true unless the low two changed bits equal 2, e.g. flags 2 pass false
                // while 0, 1 or 3 pass true; when the composer declines, the group is skipped to
                // its end.
                if (composer.shouldExecute((intValue & 3) != 2 ? true : fallbackFalse, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        // Trace events are emitted only while a trace is in progress, and each
                        // start is paired with the end below.
                        ComposerKt.traceEventStart(833725131, intValue, -1, "one.premier.handheld.presentationlayer.activities.VpnWarningActivity.onCreate.<anonymous>.<anonymous> (VpnWarningActivity.kt:49)");
                    }
                    // The inner mode-1 content is wrapped by rememberComposableLambda under key
                    // -1754499573, the same key mode 1 uses for its own trace.
                    CompositionLocalKt.CompositionLocalProvider(DeviceConfigurationKt.getLocalDeviceScreenConfiguration().provides(deviceScreenConfiguration), (Function2) ComposableLambdaKt.rememberComposableLambda(-1754499573, true, new VpnWarningContentLambda(deviceScreenConfiguration, vpnWarningActivity, 1), composer, 54), composer, ProvidedValue.$stable | 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                int intValue2 = ((Integer) changedArg).intValue();
                VpnWarningActivity.Companion companion2 = VpnWarningActivity.Companion;
                if (composer.shouldExecute((intValue2 & 3) == 2 ? false : fallbackTrue, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1754499573, intValue2, -1, "one.premier.handheld.presentationlayer.activities.VpnWarningActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (VpnWarningActivity.kt:50)");
                    }
                    boolean isTablet = deviceScreenConfiguration.isTablet();
                    VpnRegulationObserver observer = (VpnRegulationObserver) vpnWarningActivity.regulationObserver.getValue();
                    boolean changedInstance = composer.changedInstance(observer);
                    // The two remembered slots are read in this fixed order; Compose matches
                    // remembered values by position, so reordering them would pair each check with
                    // the wrong stored action.
                    Object rememberedValue = composer.rememberedValue();
                    // The refresh reference is rebuilt only when the observer instance changes or
                    // the slot is still empty, so the same action object is passed while the
                    // observer stays the same.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ScreenActionReference(0, observer, VpnRegulationObserver.class, "refresh", "refresh()V", 0, 24);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    KFunction kFunction = (KFunction) rememberedValue;
                    boolean changedInstance2 = composer.changedInstance(vpnWarningActivity);
                    Object rememberedValue2 = composer.rememberedValue();
                    // Same rule for the activity-bound action: a new reference only when the
                    // activity instance changes or nothing is stored yet.
                    if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new ScreenActionReference(vpnWarningActivity, 25);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    // Both remembered references are cast to Function0 callbacks and passed after
                    // the tablet flag.
                    VpnWarningScreenContentKt.VpnWarningScreenContent(isTablet, (Function0) kFunction, (Function0) ((KFunction) rememberedValue2), composer, 0);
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
