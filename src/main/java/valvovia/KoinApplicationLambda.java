/*
 * Compose restart callback that re-runs a Koin setup composable with the configuration, log level,
 * content lambda and masks captured at construction. Variant 0 calls KoinMultiplatformApplication
 * and any other variant calls KoinApplication, both with identical arguments, and each returns
 * Unit.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.logger.Level;
import org.koin.dsl.KoinConfiguration;

public final class KoinApplicationLambda implements Function2 {
    public final int changed;
    public final int defaults;
    public final int variant;
    public final KoinConfiguration configuration;
    public final Level level;
    public final Function2 content;

    /**
     * The trailing int selects the variant; i2 and i3 are the changed and defaults masks.
     */
    public KoinApplicationLambda(KoinConfiguration koinConfiguration, Level level, Function2 function2, int i2, int i3, int i) {
        this.variant = i;
        this.configuration = koinConfiguration;
        this.level = level;
        this.content = function2;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The changed mask is read once. Each branch sets bit 0 on it and passes it through
        // updateChangedFlags before the call.
        int i = this.changed;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ProvidableCompositionLocal providableCompositionLocal = KoinApplicationKt.a;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                KoinApplicationKt.KoinMultiplatformApplication(this.configuration, this.level, this.content, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProvidableCompositionLocal providableCompositionLocal2 = KoinApplicationKt.a;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                KoinApplicationKt.KoinApplication(this.configuration, this.level, this.content, composer2, updateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
