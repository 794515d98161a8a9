/*
 * Turns each frame of a scroll animation into an incremental scroll on a lazy layout. The
 * animation supplies an absolute value, and coerceDelta keeps the total already scrolled. Each
 * call scrolls by the difference between the two and adds back only the amount the layout actually
 * consumed. Both switch branches apply this same rule.
 */
package valvovia;

import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope;
import androidx.compose.foundation.pager.PagerStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class ScrollByFunction implements Function2 {
    public final int id;
    public final Ref.FloatRef coerceDelta;
    public final LazyLayoutScrollScope scrollScope;

    public ScrollByFunction(Ref.FloatRef floatRef, LazyLayoutScrollScope lazyLayoutScrollScope, int i) {
        this.id = i;
        this.coerceDelta = floatRef;
        this.scrollScope = lazyLayoutScrollScope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                // Both arguments must be boxed Floats. A null or another type throws on the cast
                // or unboxing.
                float floatValue = ((Float) obj).floatValue();
                ((Float) obj2).floatValue();
                Ref.FloatRef floatRef = this.coerceDelta;
                LazyLayoutScrollScope lazyLayoutScrollScope = this.scrollScope;
                // With 30 already consumed and a new value of 50, delta is 20. If scrollBy
                // consumes only 15 at an edge, the total becomes 45, so a next value of 60 asks
                // for 15 more.
                float delta = floatValue - floatRef.element;
                floatRef.element += lazyLayoutScrollScope.scrollBy(delta);
                return Unit.INSTANCE;
            default:
                float floatValue2 = ((Float) obj).floatValue();
                ((Float) obj2).floatValue();
                Ref.FloatRef floatRef2 = this.coerceDelta;
                LazyLayoutScrollScope lazyLayoutScrollScope2 = this.scrollScope;
                float pagerStateValue = PagerStateKt.a;
                float delta2 = floatValue2 - floatRef2.element;
                floatRef2.element += lazyLayoutScrollScope2.scrollBy(delta2);
                return Unit.INSTANCE;
        }
    }
}
