/*
 * Supplies one value per kind when invoked. Kinds 0 to 14 produce logging objects. Most of them
 * look up LoggingFeature in the Koin scope returned by StringAndMathHelpers.rootKoinScope() and
 * call createLogger with a fixed tag. Kinds 4 and 13 resolve it through Koin's global root scope
 * instead, kind 6 returns the LoggingFeature itself, and kind 9 uses the websocket module's
 * accessor. Kinds 15 to 25 construct new reducer and helper objects. Kinds 26 to 28 return a fixed
 * message, the loaded MIME table and a random UUID, and any other kind returns Unit. Nothing is
 * cached here, so each invoke repeats its lookup or construction.
 */
package valvovia;

import gpm.tnt_premier.features.account.LoggerKt$gidLogger_delegate$lambda$0$$inlined$inject$default$1;
import gpm.tnt_premier.handheld.presentationlayer.handlers.LoggerKt$loggerValvoro_delegate$lambda$0$$inlined$inject$default$1;

import io.ktor.http.MimesKt;

import java.util.UUID;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import one.premier.feature.payment.impl.presentation.reducer.CheckoutStateReducer;
import one.premier.feature.payment.impl.presentation.reducer.FocusReducer;
import one.premier.feature.payment.impl.presentation.reducer.NewCardReducer;
import one.premier.feature.payment.impl.presentation.reducer.PaymentIdReducer;
import one.premier.feature.payment.impl.presentation.reducer.PurchaseSubscriptionReducer;
import one.premier.feature.payment.impl.presentation.reducer.QrReducer;
import one.premier.feature.payment.impl.presentation.reducer.RestoreSubscriptionReducer;
import one.premier.feature.payment.impl.presentation.reducer.SavedCardsReducer;
import one.premier.feature.payment.impl.presentation.reducer.ScrollReducer;
import one.premier.feature.payment.impl.presentation.reducer.SideEventReducer;
import one.premier.handheld.presentationlayer.dialogs.tariffchange.LoggerKt;
import one.premier.logging.LoggingFeature;

import org.koin.core.Koin;
import org.koin.core.scope.Scope;
import org.koin.java.KoinJavaComponent;
import org.koin.mp.KoinPlatformTools;

public final class LoggerProvider implements Function0 {
    /**
     * Set by the caller and never changed; kinds without a case, including negative ones, fall
     * through to Unit.
     */
    public final int kind;

    public LoggerProvider(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Lazy lazy = LoggerKt.loggerTariffChange;
                // The lookup passes no qualifier and no parameters, so it resolves the plain
                // LoggingFeature definition, which Koin must already hold.
                return ((LoggingFeature) StringAndMathHelpers.rootKoinScope().get(Reflection.getOrCreateKotlinClass(LoggingFeature.class), null, null)).createLogger("TariffChange");
            }
            case 1: {
                String logTag = one.premier.ui.about.handheld.impl.LoggerKt.LOG_TAG;
                // Same lookup as kind 0; kinds 1 and 14 both use the tag about-screen, so their
                // loggers share a name.
                return ((LoggingFeature) StringAndMathHelpers.rootKoinScope().get(Reflection.getOrCreateKotlinClass(LoggingFeature.class), null, null)).createLogger("about-screen");
            }
            case 2: {
                String logTag = one.premier.ui.profile.help.handheld.impl.LoggerKt.LOG_TAG;
                return ((LoggingFeature) StringAndMathHelpers.rootKoinScope().get(Reflection.getOrCreateKotlinClass(LoggingFeature.class), null, null)).createLogger("profile-screen");
            }
            case 3: {
                Lazy lazy = one.premier.ui.subscriptions.handheld.impl.LoggerKt.loggerDelegate;
                return ((LoggingFeature) StringAndMathHelpers.rootKoinScope().get(Reflection.getOrCreateKotlinClass(LoggingFeature.class), null, null)).createLogger("SubscriptionsFeature");
            }
            case 4: {
                Lazy lazy = gpm.tnt_premier.handheld.presentationlayer.handlers.LoggerKt.loggerValvoroDelegate;
                Koin koin = KoinJavaComponent.getKoin();
                // Kinds 4 and 13 take the root scope from the global Koin instance and wrap the
                // inject lambda in a Lazy using the platform default mode. They read getValue at
                // once, so the Lazy defers nothing here.
                LazyThreadSafetyMode defaultLazyMode = KoinPlatformTools.INSTANCE.defaultLazyMode();
                Scope rootScope = koin.getScopeRegistry().getRootScope();
                return ((LoggingFeature) KoinJavaExtKt.lazy(defaultLazyMode, new LoggerKt$loggerValvoro_delegate$lambda$0$$inlined$inject$default$1(rootScope, null, null)).getValue()).createLogger("Valvoro");
            }
            case 5: {
                Lazy lazy = one.premier.video.LoggerKt.loggerDelegate;
                return ((LoggingFeature) StringAndMathHelpers.rootKoinScope().get(Reflection.getOrCreateKotlinClass(LoggingFeature.class), null, null)).createLogger("video");
            }
            case 6: {
                Lazy lazy = one.premier.base.redux.utils.LoggerKt.loggingFeatureLazy;
                // Unlike the other logger cases, this returns the feature rather than a logger
                // made from it.
                return (LoggingFeature) StringAndMathHelpers.rootKoinScope().get(Reflection.getOrCreateKotlinClass(LoggingFeature.class), null, null);
            }
            case 7: {
                Lazy lazy = one.premier.base.storage.sharedpref.LoggerKt.loggerDelegate;
                return ((LoggingFeature) StringAndMathHelpers.rootKoinScope().get(Reflection.getOrCreateKotlinClass(LoggingFeature.class), null, null)).createLogger("storage.sharedpref");
            }
            case 8: {
                Lazy lazy = one.premier.base.storage.tink.LoggerKt.loggerDelegate;
                return ((LoggingFeature) StringAndMathHelpers.rootKoinScope().get(Reflection.getOrCreateKotlinClass(LoggingFeature.class), null, null)).createLogger("storage.tink");
            }
            case 9:
                // Gets the feature from the websocket module's getLoggerFeature rather than from a
                // Koin lookup here.
                return one.premier.core.websocket.impl.utils.LoggerKt.getLoggerFeature().createLogger("WebSocketApi");
            case 10: {
                Lazy lazy = one.premier.feature.network.info.impl.LoggerKt.loggerDelegate;
                return ((LoggingFeature) StringAndMathHelpers.rootKoinScope().get(Reflection.getOrCreateKotlinClass(LoggingFeature.class), null, null)).createLogger("network-info");
            }
            case 11: {
                Lazy lazy = one.premier.feature.payment.impl.LoggerKt.loggerDelegate;
                return ((LoggingFeature) StringAndMathHelpers.rootKoinScope().get(Reflection.getOrCreateKotlinClass(LoggingFeature.class), null, null)).createLogger("PaymentFeature");
            }
            case 12: {
                Lazy lazy = one.premier.feature.qrcode.impl.LoggerKt.loggerDelegate;
                return ((LoggingFeature) StringAndMathHelpers.rootKoinScope().get(Reflection.getOrCreateKotlinClass(LoggingFeature.class), null, null)).createLogger("qrcode");
            }
            case 13: {
                Lazy lazy = gpm.tnt_premier.features.account.LoggerKt.gidLoggerDelegate;
                Koin koin = KoinJavaComponent.getKoin();
                LazyThreadSafetyMode defaultLazyMode = KoinPlatformTools.INSTANCE.defaultLazyMode();
                Scope rootScope = koin.getScopeRegistry().getRootScope();
                return ((LoggingFeature) KoinJavaExtKt.lazy(defaultLazyMode, new LoggerKt$gidLogger_delegate$lambda$0$$inlined$inject$default$1(rootScope, null, null)).getValue()).createLogger("GID");
            }
            case 14: {
                String logTag = one.premier.ui.about.screen.impl.LoggerKt.LOG_TAG;
                return ((LoggingFeature) StringAndMathHelpers.rootKoinScope().get(Reflection.getOrCreateKotlinClass(LoggingFeature.class), null, null)).createLogger("about-screen");
            }
            case 15:
                // Kinds 15 to 24 each return a fresh reducer instance on every call.
                return new SavedCardsReducer();
            case 16:
                return new PurchaseSubscriptionReducer();
            case 17:
                return new NewCardReducer();
            case 18:
                return new FocusReducer();
            case 19:
                return new CheckoutStateReducer();
            case 20:
                return new SideEventReducer();
            case 21:
                return new QrReducer();
            case 22:
                return new ScrollReducer();
            case 23:
                return new PaymentIdReducer();
            case 24:
                return new RestoreSubscriptionReducer();
            case 25:
                return new Lp1();
            case 26:
                // Returns constant message text rather than building a value.
                return "Received a media item from the Trailer Player while playback is not started";
            case 27:
                // Calls loadMimes on every invoke; any reuse of the table is up to the caller.
                return MimesKt.loadMimes();
            case 28:
                // A new random UUID on each call, so repeated invokes of kind 28 give different
                // values.
                return UUID.randomUUID();
            default:
                return Unit.INSTANCE;
        }
    }
}
