/*
 * Mutable float holder exposed as a FloatValueSource; value() returns the field.
 */
package valvovia;

public final class MutableFloatValue implements FloatValueSource {
    public float value;

    @Override // valvovia.FloatValueSource
    public final float value() {
        return this.value;
    }
}
