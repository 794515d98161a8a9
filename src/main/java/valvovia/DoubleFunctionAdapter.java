/*
 * Lets a Kotlin Function1 act as a DoubleUnaryOperator: each input is boxed to Double and passed
 * to the function, and the result is read back through Number.doubleValue.
 */
package valvovia;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
    public final int variant;
    public final Function1 function;

    public DoubleFunctionAdapter(Function1 function, int variant) {
        this.variant = variant;
        this.function = function;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double value) {
        // Both branches take the same path, so variant does not change the result; a null or
        // non-Number result throws.
        switch (this.variant) {
            case 0:
                return ((Number) this.function.invoke(Double.valueOf(value))).doubleValue();
            default:
                return ((Number) this.function.invoke(Double.valueOf(value))).doubleValue();
        }
    }
}
