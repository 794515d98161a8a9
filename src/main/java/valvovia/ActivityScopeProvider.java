/*
 * Adapts a ComponentActivity into a Kotlin no-argument function whose action is fixed by kind at
 * construction. It either reports the activity as fully drawn or asks Koin to create a scope tied
 * to the activity or to its retained lifetime.
 */
package valvovia;

import androidx.activity.ComponentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.androidx.scope.ComponentActivityExtKt;

public final class ActivityScopeProvider implements Function0 {
    public final int kind;
    public final ComponentActivity activity;

    public ActivityScopeProvider(ComponentActivity componentActivity, int kind) {
        this.kind = kind;
        this.activity = componentActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        ComponentActivity componentActivity = this.activity;
        // Kind 0 returns Unit and kind 1 returns the activity scope; any other value, such as 2 or
        // -1, gets the retained scope.
        switch (kind) {
            case 0:
                int unusedValue = ComponentActivity.j;
                componentActivity.reportFullyDrawn();
                return Unit.INSTANCE;
            case 1:
                return ComponentActivityExtKt.createActivityScope(componentActivity);
            default:
                return ComponentActivityExtKt.createActivityRetainedScope(componentActivity);
        }
    }
}
