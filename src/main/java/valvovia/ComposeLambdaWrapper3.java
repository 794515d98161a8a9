/*
 * Adapts three different composable calls to the (Composer, Integer) function shape used to
 * restart composition. Kind 0 invokes a ComposableLambdaImpl with the stored key and content.
 * Kinds 1 and 2 call SaveableStateProvider on one of two holder types. The Integer argument is
 * unboxed but ignored; the stored changed flags are used instead.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper3 implements Function2 {
    public final int kind;
    public final Object receiver;
    public final Object key;
    public final Object content;
    public final int changed;

    public ComposeLambdaWrapper3(int changed, int kind, Object receiver, Object key, Object content) {
        this.kind = kind;
        this.receiver = receiver;
        this.key = key;
        this.content = content;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.receiver;
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Here bit 0 is OR-ed in after updateChangedFlags, while the other two branches OR
                // it into changed before the call.
                composableLambdaImpl.invoke(this.key, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1);
                return Unit.INSTANCE;
            case 1:
                ((Integer) p2).intValue();
                ((SaveableStateHolder2) this.receiver).SaveableStateProvider(this.key, (Function2) this.content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 lands here, so the receiver must then be a
            // LinkedMapHolder or the cast fails with ClassCastException.
            default:
                ((Integer) p2).intValue();
                ((LinkedMapHolder) this.receiver).SaveableStateProvider(this.key, (Function2) this.content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
