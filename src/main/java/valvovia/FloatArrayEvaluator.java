/*
 * Element-wise evaluator for animating float arrays.
 */
package valvovia;

import android.animation.TypeEvaluator;

public final class FloatArrayEvaluator implements TypeEvaluator {
    public float[] mArray;

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float fraction, Object startObject, Object endObject) {
        float[] start = (float[]) startObject;
        float[] end = (float[]) endObject;
        // When mArray is set it is filled and returned on every call, so all results share one
        // instance; its length then bounds the loop, and start and end must be at least as long.
        float[] result = this.mArray;
        if (result == null) {
            result = new float[start.length];
        }
        for (int i = 0; i < result.length; i++) {
            float startValue = start[i];
            result[i] = StringAndMathHelpers.scaleAndOffset(end[i], startValue, fraction, startValue);
        }
        return result;
    }
}
