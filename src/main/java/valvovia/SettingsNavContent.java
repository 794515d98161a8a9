/*
 * Supplies the content of a settings navigation destination. When invoked with an
 * AnimatedContentScope, a NavBackStackEntry, a Composer and a change int, it composes one of two
 * download settings pages built around the stored NavHostController. variant chooses the page.
 * Both branches wrap the page in the same optional Compose trace section and return Unit.
 */
package valvovia;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import gpm.tnt_premier.handheld.presentationlayer.components.pages.DownloadDeviceSettingsPage;
import gpm.tnt_premier.handheld.presentationlayer.components.pages.DownloadQualitySettingsPage;
import gpm.tnt_premier.handheld.presentationlayer.fragments.compose.SettingsFragmentCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class SettingsNavContent implements Function4 {
    // 0: download device settings page, otherwise download quality settings page
    public final int variant;
    public final NavHostController navHostController;

    public SettingsNavContent(NavHostController navHostController, int variant) {
        this.variant = variant;
        this.navHostController = navHostController;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int variant = this.variant;
        NavHostController navHostController = this.navHostController;
        AnimatedContentScope composable = (AnimatedContentScope) p1;
        NavBackStackEntry it = (NavBackStackEntry) p2;
        Composer composer = (Composer) p3;
        // The change int is used only as the trace event's dirty argument. The scope and
        // back-stack entry are passed only to the tracing check.
        int intValue = ((Integer) p4).intValue();
        switch (variant) {
            case 0: {
                SettingsFragmentCompose.Companion companion = SettingsFragmentCompose.Companion;
                // A trace section opens only when this check returns true. It carries a fixed key
                // and a source label that tell the two branches apart.
                if (ComposeTrace.checkArgsAndIsTracing(composable, "$this$composable", it, "it")) {
                    ComposerKt.traceEventStart(-1793224706, intValue, -1, "gpm.tnt_premier.handheld.presentationlayer.fragments.compose.SettingsFragmentCompose.Content.<anonymous>.<anonymous>.<anonymous> (SettingsFragmentCompose.kt:90)");
                }
                // A new page object is created on each invocation with the shared controller and
                // composed with change flags 0.
                new DownloadDeviceSettingsPage(navHostController).Create(composer, 0);
                // The section is closed according to whether a trace is currently in progress, not
                // according to the earlier check.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
            // Any variant other than 0 shows the quality settings page.
            default: {
                SettingsFragmentCompose.Companion companion = SettingsFragmentCompose.Companion;
                if (ComposeTrace.checkArgsAndIsTracing(composable, "$this$composable", it, "it")) {
                    ComposerKt.traceEventStart(1464732189, intValue, -1, "gpm.tnt_premier.handheld.presentationlayer.fragments.compose.SettingsFragmentCompose.Content.<anonymous>.<anonymous>.<anonymous> (SettingsFragmentCompose.kt:94)");
                }
                new DownloadQualitySettingsPage(navHostController).Create(composer, 0);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
