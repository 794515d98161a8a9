/*
 * A no-argument function whose result is chosen by the kind given at construction. The cases cover
 * unrelated suppliers: shared singletons, freshly built objects, loggers created from a root
 * scope, a reflective method lookup and an empty saved-state bundle. Many kinds return Unit, and
 * any kind outside 0 to 28 falls to the default case, which also returns Unit. The kind is final,
 * so one instance always runs the same case.
 */
package valvovia;

import android.content.Context;
import android.os.Bundle;

import androidx.compose.foundation.text.AutofillHighlightKt;
import androidx.compose.foundation.text.AutofillHighlight_androidKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarDefaults;
import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.SolidColor;
import androidx.core.os.BundleKt;
import androidx.savedstate.SavedStateWriter;

import coil3.decode.BlackholeDecoder;

import gpm.premier.component.presentationlayer.misc.UtilsKt;
import gpm.tnt_premier.handheld.presentationlayer.fragments.compose.AuthByCodeFragmentCompose;
import gpm.tnt_premier.handheld.presentationlayer.fragments.compose.AuthByCodeFragmentComposeKt;
import gpm.tnt_premier.handheld.presentationlayer.fragments.profile.NotificationsComposeFragment;

import io.ktor.http.content.BlockingBridgeKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import one.premier.composeatomic.tv.extensions.BringIntoViewSpecsKt;
import one.premier.features.player.presentation.BaseMobilePlayerActivity;
import one.premier.handheld.presentationlayer.fragments.BottomNavigationComposeFragment;
import one.premier.handheld.presentationlayer.fragments.BottomNavigationComposeFragmentKt;
import one.premier.logging.LoggingFeature;

import ru.renritec.adsdk.ui.mobile.internal.uikit.BigButtonKt;

public final class SwitchSupplier implements Function0 {
    public final int kind;
    
    public SwitchSupplier(int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object invoke() {
        int stable;
        switch(this.kind) {
            case 0:
                // Each call builds a new state object, so callers never share one instance.
                return new OverflowItemCountState();
            case 1:
                float f = AppBarKt.a;
                return DefaultSingleRowTopAppBarOverride.INSTANCE;
            case 2:
                float f2 = AppBarKt.a;
                return DefaultTwoRowsTopAppBarOverride.INSTANCE;
            case 3:
                // Each call creates a new fragment instance.
                return NotificationsComposeFragment.Companion.newInstance();
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                AuthByCodeFragmentCompose.Companion unused = AuthByCodeFragmentCompose.Companion;
                return "Back";
            case 9:
                Lazy lazy = AuthByCodeFragmentComposeKt.authByCodeLogger;
                // Kinds 9, 13 and 23 resolve the logging feature from the root scope on every call
                // and create a logger with a different tag each.
                return ((LoggingFeature) NodeInitializer.rootKoinScope().get(Reflection.getOrCreateKotlinClass(LoggingFeature.class), null, null)).createLogger("AuthByCode");
            case 10:
                ProvidableCompositionLocal providableCompositionLocal = AutofillHighlightKt.a;
                // Wraps the platform autofill highlight colour in a solid brush.
                return new SolidColor(AutofillHighlight_androidKt.autofillHighlightColor(), null);
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                stable = BaseMobilePlayerActivity.$stable;
                return ((LoggingFeature) NodeInitializer.rootKoinScope().get(Reflection.getOrCreateKotlinClass(LoggingFeature.class), null, null)).createLogger("BaseMobilePlayerActivity");
            case 14:
                // Each call gives a new random UUID.
                return UUID.randomUUID();
            case 15:
                int i = BigButtonKt.b;
                return Unit.INSTANCE;
            case 16:
                // Returns the shared empty image from the blackhole decoder factory.
                return BlackholeDecoder.Factory.EMPTY_IMAGE;
            case 17:
                Lazy lazy3 = BlockingBridgeKt.a;
                try {
                    // Looks up a no-argument isParkingAllowed method on a class found by name. Any
                    // failure, such as the class being absent, is caught and gives null, so
                    // callers must handle a null result.
                    Class<?> cls = Class.forName("io.ktor.utils.io.jvm.javaio.PollersKt");
                    return cls.getMethod("isParkingAllowed", new Class[0]);
                } catch (Throwable th) {
                    return null;
                }
            case 18:
                // Resolves a Context from the root scope and returns the isTv result for it.
                return UtilsKt.isTv((Context) NodeInitializer.rootKoinScope().get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 19:
                BottomAppBarDefaults bottomAppBarDefaults = BottomAppBarDefaults.INSTANCE;
                return Boolean.TRUE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                BottomNavigationComposeFragment.Companion unused2 = BottomNavigationComposeFragment.Companion;
                // Returns a fixed message string.
                return "\u041e\u0448\u0438\u0431\u043a\u0430! \u041f\u0440\u043e\u0438\u0441\u0445\u043e\u0434\u0438\u0442 \u043f\u043e\u043f\u044b\u0442\u043a\u0430 \u043e\u0431\u0440\u0430\u0449\u0435\u043d\u0438\u044f \u043a \u043d\u0435\u0441\u0443\u0449\u0435\u0441\u0442\u0432\u0443\u044e\u0449\u0435\u043c\u0443 \u0438\u043d\u0434\u0435\u043a\u0441\u0443 \u0432 tabs.";
            case 23:
                Lazy lazy2 = BottomNavigationComposeFragmentKt.logger;
                return ((LoggingFeature) NodeInitializer.rootKoinScope().get(Reflection.getOrCreateKotlinClass(LoggingFeature.class), null, null)).createLogger("BottomNavigationComposeFragment");
            case 24:
                ProvidableCompositionLocal providableCompositionLocal2 = BringIntoViewSpecsKt.localMinHeightUpdater;
                // This kind never returns a value; every call throws IllegalStateException.
                throw new IllegalStateException("Min height empty");
            case 25:
                ProvidableCompositionLocal providableCompositionLocal3 = BringIntoViewSpecsKt.localMinHeightUpdater;
                return Boolean.FALSE;
            case 26:
                // Each entry becomes a pair with a String key, e.g. a=1 becomes ("a", 1). A
                // non-String key would fail the cast, and an empty map gives a zero-length array.
                Map map = MapFactory.emptyMap();
                Pair[] pairArr;
                if (map.isEmpty()) {
                    pairArr = new Pair[0];
                } else {
                    ArrayList arrayList = new ArrayList(map.size());
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        arrayList.add(TuplesKt.to((String) entry.getKey(), entry.getValue()));
                    }
                    pairArr = (Pair[]) arrayList.toArray(new Pair[0]);
                }
                // bundleOf builds the bundle from the copied pair array, and the bundle itself is
                // what this case returns.
                Bundle bundleBundleOf = BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairArr, pairArr.length));
                SavedStateWriter.constructor_impl(bundleBundleOf);
                return bundleBundleOf;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            // Kinds 4 to 7, 11, 12, 15, 20, 21, 27, 28 and every unlisted kind return Unit.
            default:
                return Unit.INSTANCE;
        }
    }
}
