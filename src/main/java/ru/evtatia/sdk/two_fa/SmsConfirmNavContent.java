/*
 * Composable content for the SMS confirmation destination. On each invoke it wraps the optional
 * analytics logger and remembers three callbacks so they survive recomposition. Each callback is
 * rebuilt only when the value it captures changes. Everything is handed, with the stored config,
 * interactor and resource mapper, to SmsConfirmController. The NavHostController held in threadId
 * is captured by the third callback, a one-argument ConfirmationHelpNavigator.
 */
package ru.evtatia.sdk.two_fa;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import valvovia.ActionWrapper;
import valvovia.PathHelpers2;

import ru.evtatia.sdk.guiCompose.theme.style.ComposeStyle;
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmAnalyticsLogger;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmControllerKt;
import ru.evtatia.sdk.two_fa.utils.ResourceMapper;

public final class SmsConfirmNavContent implements Function4 {
    /**
     * Fixed at construction. id holds an optional AnalyticsLogger, imagePickerListener and review
     * are the callbacks wrapped below, and threadId is the NavHostController.
     */
    public final Config config;
    public final SmsConfirmInteractor smsConfirmInteractor;
    public final ResourceMapper resourceMapper;
    public final AnalyticsLogger id;
    public final Function0 imagePickerListener;
    public final Function0 review;
    public final NavHostController threadId;

    public SmsConfirmNavContent(Config config, SmsConfirmInteractor smsConfirmInteractor, ResourceMapper resourceMapper, AnalyticsLogger analyticsLogger, Function0 function0, Function0 function02, NavHostController navHostController) {
        this.config = config;
        this.smsConfirmInteractor = smsConfirmInteractor;
        this.resourceMapper = resourceMapper;
        this.id = analyticsLogger;
        this.imagePickerListener = function0;
        this.review = function02;
        this.threadId = navHostController;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        SmsConfirmAnalyticsLogger smsConfirmAnalyticsLogger;
        AnimatedContentScope composable = (AnimatedContentScope) obj;
        NavBackStackEntry it = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        // Changed-flags bitmask from Compose, passed on only to the trace event.
        int intValue = ((Number) obj4).intValue();
        if (PathHelpers2.checkNotNullAndIsTracing(composable, "$this$composable", it, "it")) {
            ComposerKt.traceEventStart(716230326, intValue, -1, "ru.evtatia.sdk.two_fa.TwoFaNavHost.<anonymous>.<anonymous>.<anonymous> (TwoFaNavHost.kt:108)");
        }
        // A null id gives a null SmsConfirmAnalyticsLogger, so the controller receives no logger
        // rather than a wrapper around null. A new wrapper is built on every invoke, not
        // remembered.
        AnalyticsLogger analyticsLogger = this.id;
        if (analyticsLogger != null) {
            smsConfirmAnalyticsLogger = new SmsConfirmAnalyticsLogger(analyticsLogger);
        } else {
            smsConfirmAnalyticsLogger = null;
        }
        composer.startReplaceGroup(1312629030);
        boolean changed = composer.changed(this.imagePickerListener);
        Object rememberedValue = composer.rememberedValue();
        // Read once and reused for all three empty-slot checks.
        Composer.Companion companion = Composer.Companion;
        // Rebuilt on first composition, while the slot is still empty, or when imagePickerListener
        // changed. Otherwise the earlier wrapper instance is reused.
        if (changed || rememberedValue == companion.getEmpty()) {
            rememberedValue = new ActionWrapper(this.imagePickerListener, 28);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1312630923);
        // Same rule, keyed on review.
        boolean changed2 = composer.changed(this.review);
        Object rememberedValue2 = composer.rememberedValue();
        if (changed2 || rememberedValue2 == companion.getEmpty()) {
            rememberedValue2 = new ActionWrapper(this.review, 29);
            composer.updateRememberedValue(rememberedValue2);
        }
        Function0 function02 = (Function0) rememberedValue2;
        composer.endReplaceGroup();
        composer.startReplaceGroup(1312633824);
        // changedInstance compares by identity, so only a different NavHostController instance
        // produces a new navigator.
        boolean changedInstance = composer.changedInstance(this.threadId);
        Object rememberedValue3 = composer.rememberedValue();
        if (changedInstance || rememberedValue3 == companion.getEmpty()) {
            // Built with the constant 1 and then used through the Function1 cast below.
            rememberedValue3 = new ConfirmationHelpNavigator(this.threadId, 1);
            composer.updateRememberedValue(rememberedValue3);
        }
        Function1 function1 = (Function1) rememberedValue3;
        composer.endReplaceGroup();
        // The nullable logger and the three remembered callbacks reach SmsConfirmController, with
        // ComposeStyle.$stable as its flags argument.
        SmsConfirmControllerKt.SmsConfirmController(this.config, this.smsConfirmInteractor, this.resourceMapper, smsConfirmAnalyticsLogger, function0, function02, function1, composer, ComposeStyle.$stable);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
