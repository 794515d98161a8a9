/*
 * Handles a new float value for one thumb of a RangeSliderState and reports whether that thumb
 * moved. The value is clamped to the captured valueRange, then snapped to the nearest step
 * position if that thumb has steps. It is then compared with the thumb's current value. On a
 * change, the new range goes to the state's onValueChange callback if one is set; otherwise it is
 * written into the state directly. onValueChangeFinished runs after that. Variant 0 drives the end
 * thumb and any other variant drives the start thumb.
 */
package valvovia;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.SliderRange;
import androidx.compose.ui.util.MathHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class SliderRangeValueChange implements Function1 {

    public final int variant;
    public final ClosedFloatingPointRange valueRange;
    public final RangeSliderState state;

    public SliderRangeValueChange(ClosedFloatingPointRange closedFloatingPointRange, RangeSliderState rangeSliderState, int variant) {
        this.variant = variant;
        this.valueRange = closedFloatingPointRange;
        this.state = rangeSliderState;
    }

    @Override
    public final Object invoke(Object value) {
        int variant = this.variant;
        RangeSliderState rangeSliderState = this.state;
        ClosedFloatingPointRange closedFloatingPointRange = this.valueRange;
        float floatValue = (Float) value;
        switch (variant) {
            case 0: {
                // Moves the end thumb, snapping to the nearest step when steps are set.
                float f = SliderKt.a;
                // Clamping comes first, so 12 in a 0..10 range becomes 10 before any snapping.
                float coerceIn = RangesKt.coerceIn(floatValue, ((Number) closedFloatingPointRange.getStart()).floatValue(), ((Number) closedFloatingPointRange.getEndInclusive()).floatValue());
                // With zero steps, movement is continuous and the clamped value is used as is.
                if (rangeSliderState.getEndSteps$material3() > 0) {
                    // With n steps the loop visits indices 0 through n + 1 inclusive, giving n + 2
                    // candidate positions that include both range ends.
                    int endSteps$material3 = rangeSliderState.getEndSteps$material3() + 1;
                    if (endSteps$material3 >= 0) {
                        int step = 0;
                        float minDistance = Float.MAX_VALUE;
                        float nearest = coerceIn;
                        while (true) {
                            // Each candidate is start + (end - start) * step / (steps + 1). For a
                            // 0..10 range with 4 steps, the candidates are 0, 2, 4, 6, 8 and 10.
                            float lerp = MathHelpersKt.lerp(((Number) closedFloatingPointRange.getStart()).floatValue(), ((Number) closedFloatingPointRange.getEndInclusive()).floatValue(), (float) step / (rangeSliderState.getEndSteps$material3() + 1));
                            float distance = lerp - coerceIn;
                            // Using <= instead of < sends a tie to the later, larger candidate:
                            // with candidates 4 and 6, an input of 5 snaps to 6.
                            if (Math.abs(distance) <= minDistance) {
                                nearest = lerp;
                                minDistance = Math.abs(distance);
                            }
                            if (step == endSteps$material3) {
                                break;
                            }
                            step++;
                        }
                        coerceIn = nearest;
                    }
                }
                // Exact float comparison: snapping to the position the end thumb already holds
                // returns false and fires no callbacks.
                boolean changed = rangeSliderState.getActiveRangeEnd() != coerceIn;
                if (changed) {
                    // SliderRange packs start and end into one long. The start thumb keeps its
                    // current value and only the end changes.
                    long newRange = SliderKt.SliderRange(rangeSliderState.getActiveRangeStart(), coerceIn);
                    if (!SliderRange.equals_impl0(newRange, SliderKt.SliderRange(rangeSliderState.getActiveRangeStart(), rangeSliderState.getActiveRangeEnd()))) {
                        // When a listener is installed, the state's range fields are not written
                        // here, so they change only if the listener writes them.
                        if (rangeSliderState.getOnValueChange$material3() != null) {
                            Function1 onValueChange$material3 = rangeSliderState.getOnValueChange$material3();
                            if (onValueChange$material3 != null) {
                                onValueChange$material3.invoke(SliderRange.box_impl(newRange));
                            }
                        } else {
                            rangeSliderState.setActiveRangeStart(SliderRange.getStart_impl(newRange));
                            rangeSliderState.setActiveRangeEnd(SliderRange.getEndInclusive_impl(newRange));
                        }
                    }
                    // Invoked each time this function reports a change, right after the listener
                    // call or the direct write.
                    Function0 onValueChangeFinished = rangeSliderState.getOnValueChangeFinished();
                    if (onValueChangeFinished != null) {
                        onValueChangeFinished.invoke();
                    }
                }
                // The Boolean tells the caller whether the end value differed after clamping and
                // snapping.
                return Boolean.valueOf(changed);
            }
            default: {
                // Moves the start thumb, snapping to the nearest step when steps are set.
                float f = SliderKt.a;
                // Same clamping as the end-thumb branch, but the snapping uses the start thumb's
                // own step count.
                float coerceIn = RangesKt.coerceIn(floatValue, ((Number) closedFloatingPointRange.getStart()).floatValue(), ((Number) closedFloatingPointRange.getEndInclusive()).floatValue());
                if (rangeSliderState.getStartSteps$material3() > 0) {
                    int startSteps$material3 = rangeSliderState.getStartSteps$material3() + 1;
                    if (startSteps$material3 >= 0) {
                        int step = 0;
                        float minDistance = Float.MAX_VALUE;
                        float nearest = coerceIn;
                        while (true) {
                            // Same candidate formula as the end thumb, divided by startSteps + 1,
                            // so each thumb can have its own step grid.
                            float lerp = MathHelpersKt.lerp(((Number) closedFloatingPointRange.getStart()).floatValue(), ((Number) closedFloatingPointRange.getEndInclusive()).floatValue(), (float) step / (rangeSliderState.getStartSteps$material3() + 1));
                            float distance = lerp - coerceIn;
                            if (Math.abs(distance) <= minDistance) {
                                nearest = lerp;
                                minDistance = Math.abs(distance);
                            }
                            if (step == startSteps$material3) {
                                break;
                            }
                            step++;
                        }
                        coerceIn = nearest;
                    }
                }
                // Compared with the current start; the end stays fixed in the range built next.
                boolean changed = rangeSliderState.getActiveRangeStart() != coerceIn;
                if (changed) {
                    long newRange = SliderKt.SliderRange(coerceIn, rangeSliderState.getActiveRangeEnd());
                    if (!SliderRange.equals_impl0(newRange, SliderKt.SliderRange(rangeSliderState.getActiveRangeStart(), rangeSliderState.getActiveRangeEnd()))) {
                        if (rangeSliderState.getOnValueChange$material3() != null) {
                            Function1 onValueChange$material3 = rangeSliderState.getOnValueChange$material3();
                            if (onValueChange$material3 != null) {
                                onValueChange$material3.invoke(SliderRange.box_impl(newRange));
                            }
                        } else {
                            rangeSliderState.setActiveRangeStart(SliderRange.getStart_impl(newRange));
                            rangeSliderState.setActiveRangeEnd(SliderRange.getEndInclusive_impl(newRange));
                        }
                    }
                    Function0 onValueChangeFinished = rangeSliderState.getOnValueChangeFinished();
                    if (onValueChangeFinished != null) {
                        onValueChangeFinished.invoke();
                    }
                }
                // True only when the start thumb moved.
                return Boolean.valueOf(changed);
            }
        }
    }
}
