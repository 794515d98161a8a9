/*
 * Serves as a Koin definition lambda that always returns the single DownloadsAppScreenRouter it
 * was built with, whatever Scope and ParametersHolder Koin passes in. The id picks a switch
 * branch. Each branch first checks that both arguments are non-null and then returns the same
 * stored router. As a result, one router instance can back several `single` and `factory`
 * registrations.
 */
package valvovia;

import gpm.tnt_premier.KoinModulesKt;
import gpm.tnt_premier.handheld.presentationlayer.navigation.DownloadsAppScreenRouter;

import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DownloadsRouterDefinition implements Function2 {
    /**
     * Selects the switch branch. Only the parameter name in the null-check message differs between
     * branches: 0 reports "$this$single" and any other value reports "$this$factory". Values
     * outside 0–5 fall into default, which behaves like cases 1–5.
     */
    public final int id;
    /**
     * Returned by every branch. A registration that uses this lambda as a factory therefore hands
     * out this same object on every resolution, not a new one.
     */
    public final DownloadsAppScreenRouter router;

    public DownloadsRouterDefinition(DownloadsAppScreenRouter downloadsAppScreenRouter, int i) {
        this.id = i;
        this.router = downloadsAppScreenRouter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The unchecked casts throw ClassCastException if Koin passes anything other than a Scope
        // and a ParametersHolder.
        Scope scope = (Scope) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        switch (this.id) {
            case 0: {
                Map koinProperties = KoinModulesKt.koinProperties;
                // The string is only the parameter name that appears in the NullPointerException
                // message if scope is null.
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                return this.router;
            }
            case 1: {
                Map koinProperties = KoinModulesKt.koinProperties;
                // From this case on, the null check names the receiver "$this$factory", matching a
                // factory registration rather than a single.
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                return this.router;
            }
            case 2: {
                Map koinProperties = KoinModulesKt.koinProperties;
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                return this.router;
            }
            case 3: {
                Map koinProperties = KoinModulesKt.koinProperties;
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                return this.router;
            }
            case 4: {
                Map koinProperties = KoinModulesKt.koinProperties;
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                return this.router;
            }
            case 5: {
                Map koinProperties = KoinModulesKt.koinProperties;
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                return this.router;
            }
            default: {
                Map koinProperties = KoinModulesKt.koinProperties;
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                return this.router;
            }
        }
    }
}
