/*
 * Adapts a two-argument callback into a one-argument function. Each call pairs the incoming Long
 * with a Long captured at construction, passes both to the stored Function2 in an order set by
 * variant, and returns Unit.
 */
package valvovia;

import androidx.compose.material3.DateRangeInputKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DateRangeCallback implements Function1 {
    public final Function2 $action;
    public final Long $value;
    public final int variant;

    public DateRangeCallback(Function2 action, Long value, int variant) {
        this.variant = variant;
        this.$action = action;
        this.$value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        Function2 function2 = this.$action;
        // The cast accepts null, so either position handed to the action may be null.
        Long argument = (Long) obj;
        Long first;
        Long second;
        // variant 0 passes the argument first, the others pass it second
        switch (this.variant) {
            case 0:
                first = argument;
                second = this.$value;
                break;
            default:
                first = this.$value;
                second = argument;
                break;
        }
        // reading the field makes sure its class is initialized
        float ignored = DateRangeInputKt.a;
        // For example, with argument 5 and captured value 9, variant 0 calls action(5, 9), while
        // variant 1 or any other calls action(9, 5).
        function2.invoke(first, second);
        return Unit.INSTANCE;
    }
}
