/*
 * Computes a time-based ramp value: zero before startTime, a rising half-scale ramp until
 * pivotTime, then a second ramp scaled by pivotValue and offset by 1 - pivotValue.
 */
package valvovia;

import androidx.core.widget.AutoScrollHelper;

public final class EdgeScrollRamp {
    public long endTime;
    public int easingMode;
    public float maxAmplitude;
    public float minAmplitude;
    public long pivotTime;
    public float pivotValue;
    public int rampDownDuration;
    public int rampUpDuration;
    public long startTime;

    public final float valueAt(long time) {
        long start = this.startTime;
        if (time < start) {
            return 0.0f;
        }
        // A negative pivotTime keeps every time from startTime on in the first ramp; a zero
        // rampUpDuration makes the float division infinite, or NaN when time equals startTime.
        long pivot = this.pivotTime;
        // Before the pivot time the value ramps up to 0.5, afterwards it ramps by the pivot value
        if (pivot < 0 || time < pivot) {
            return AutoScrollHelper.b(((float) (time - start)) / ((float) this.rampUpDuration), 0.0f, 1.0f) * 0.5f;
        }
        float value = this.pivotValue;
        return (AutoScrollHelper.b(((float) (time - pivot)) / ((float) this.rampDownDuration), 0.0f, 1.0f) * value) + (1.0f - value);
    }
}
