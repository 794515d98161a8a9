/*
 * Checks one numeric field value for the div JSON parsers, with the rule picked by the integer
 * given at construction. isValid unboxes the value as a Long, or as a Double for cases 3, 18 and
 * 22, and tests it against a range. Most cases accept zero and above and some need strictly
 * positive values. The Double cases stay within the unit interval, and any other selector falls to
 * a 1 to 100 range. A wrong boxed type throws ClassCastException and null throws
 * NullPointerException, so callers must pass the type the chosen case expects.
 */
package valvovia;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div2.DivAnimation;
import com.yandex.div2.DivTabsTabTitleStyleJsonParser;
import com.yandex.div2.DivTextAlignmentVertical;
import com.yandex.div2.DivTextImageJsonParser;
import com.yandex.div2.DivTextJsonParser;
import com.yandex.div2.DivTextRangeJsonParser;
import com.yandex.div2.DivTextRangeMaskParticlesJsonParser;
import com.yandex.div2.DivTimerJsonParser;
import com.yandex.div2.DivTooltipJsonParser;
import com.yandex.div2.DivVideoJsonParser;
import com.yandex.div2.DivVisibilityActionJsonParser;

public final class DivRangeValidator implements ValueValidator {
    /**
     * Picks the rule in isValid. Values 0 to 28 have their own cases, and every other value,
     * negatives included, uses the default branch.
     */
    public final int validatorType;

    public DivRangeValidator(int i) {
        this.validatorType = i;
    }

    /**
     * Reads only the final selector, so one instance can check any number of values.
     */
    @Override // com.yandex.div.internal.parser.ValueValidator
    public final boolean isValid(Object value) {
        // Only cases 11, 25 and 26 set this flag; the other cases return their comparison
        // directly.
        boolean z = false;
        switch (this.validatorType) {
            case 0:
                // Non-negative rule: 0 and 5 pass, -1 fails. The same >= 0 test recurs in most
                // Long cases below.
                long longValue = ((Long) value).longValue();
                Expression<Integer> expression = DivTabsTabTitleStyleJsonParser.ACTIVE_BACKGROUND_COLOR_DEFAULT_VALUE;
                return longValue >= 0;
            case 1:
                long longValue2 = ((Long) value).longValue();
                Expression<Integer> expression2 = DivTabsTabTitleStyleJsonParser.ACTIVE_BACKGROUND_COLOR_DEFAULT_VALUE;
                return longValue2 >= 0;
            case 2:
                long longValue3 = ((Long) value).longValue();
                Expression<DivTextAlignmentVertical> expression3 = DivTextImageJsonParser.ALIGNMENT_VERTICAL_DEFAULT_VALUE;
                return longValue3 >= 0;
            case 3:
                double doubleValue = ((Double) value).doubleValue();
                DivAnimation divAnimation = DivTextJsonParser.ACTION_ANIMATION_DEFAULT_VALUE;
                // Both ends are inclusive: 0.0 and 1.0 pass, while -0.1 and 1.0001 fail. NaN fails
                // because every comparison with it is false.
                return 0.0d <= doubleValue && doubleValue <= 1.0d;
            case 4:
                long longValue4 = ((Long) value).longValue();
                DivAnimation divAnimation2 = DivTextJsonParser.ACTION_ANIMATION_DEFAULT_VALUE;
                return longValue4 >= 0;
            case 5:
                long longValue5 = ((Long) value).longValue();
                DivAnimation divAnimation3 = DivTextJsonParser.ACTION_ANIMATION_DEFAULT_VALUE;
                return longValue5 >= 0;
            case 6:
                long longValue6 = ((Long) value).longValue();
                DivAnimation divAnimation4 = DivTextJsonParser.ACTION_ANIMATION_DEFAULT_VALUE;
                // Strictly positive: 0 fails here, though it passes the neighbouring cases 5 and
                // 7.
                return longValue6 > 0;
            case 7:
                long longValue7 = ((Long) value).longValue();
                DivAnimation divAnimation5 = DivTextJsonParser.ACTION_ANIMATION_DEFAULT_VALUE;
                return longValue7 >= 0;
            case 8:
                long longValue8 = ((Long) value).longValue();
                DivAnimation divAnimation6 = DivTextJsonParser.ACTION_ANIMATION_DEFAULT_VALUE;
                return longValue8 >= 0;
            case 9:
                long longValue9 = ((Long) value).longValue();
                DivAnimation divAnimation7 = DivTextJsonParser.ACTION_ANIMATION_DEFAULT_VALUE;
                return longValue9 >= 0;
            case 10:
                long longValue10 = ((Long) value).longValue();
                DivAnimation divAnimation8 = DivTextJsonParser.ACTION_ANIMATION_DEFAULT_VALUE;
                return longValue10 >= 0;
            case 11:
                if (((Long) value).longValue() >= 0) {
                    z = true;
                }
                return z;
            case 12:
                long longValue11 = ((Long) value).longValue();
                Expression<Double> expression4 = DivTextRangeJsonParser.BASELINE_OFFSET_DEFAULT_VALUE;
                // Cases 12 and 14 need a value above zero, while 13 and 15 to 17 accept zero.
                return longValue11 > 0;
            case 13:
                long longValue12 = ((Long) value).longValue();
                Expression<Double> expression5 = DivTextRangeJsonParser.BASELINE_OFFSET_DEFAULT_VALUE;
                return longValue12 >= 0;
            case 14:
                long longValue13 = ((Long) value).longValue();
                Expression<Double> expression6 = DivTextRangeJsonParser.BASELINE_OFFSET_DEFAULT_VALUE;
                return longValue13 > 0;
            case 15:
                long longValue14 = ((Long) value).longValue();
                Expression<Double> expression7 = DivTextRangeJsonParser.BASELINE_OFFSET_DEFAULT_VALUE;
                return longValue14 >= 0;
            case 16:
                long longValue15 = ((Long) value).longValue();
                Expression<Double> expression8 = DivTextRangeJsonParser.BASELINE_OFFSET_DEFAULT_VALUE;
                return longValue15 >= 0;
            case 17:
                long longValue16 = ((Long) value).longValue();
                Expression<Double> expression9 = DivTextRangeJsonParser.BASELINE_OFFSET_DEFAULT_VALUE;
                return longValue16 >= 0;
            case 18:
                double doubleValue2 = ((Double) value).doubleValue();
                Expression<Double> expression10 = DivTextRangeMaskParticlesJsonParser.DENSITY_DEFAULT_VALUE;
                // Lower bound exclusive and upper bound inclusive: 0.0 fails, while 0.5 and 1.0
                // pass.
                return 0.0d < doubleValue2 && doubleValue2 <= 1.0d;
            case 19:
                long longValue17 = ((Long) value).longValue();
                Expression<Long> expression11 = DivTimerJsonParser.DURATION_DEFAULT_VALUE;
                return longValue17 >= 0;
            case 20:
                long timerLongValue = ((Long) value).longValue();
                Expression<Long> timerDurationExpression = DivTimerJsonParser.DURATION_DEFAULT_VALUE;
                // Strictly positive, unlike case 19 just above, which also accepts 0.
                return timerLongValue > 0;
            case 21:
                long longValue18 = ((Long) value).longValue();
                Expression<Boolean> expression12 = DivTooltipJsonParser.CLOSE_BY_TAP_OUTSIDE_DEFAULT_VALUE;
                return longValue18 >= 0;
            case 22:
                double doubleValue3 = ((Double) value).doubleValue();
                Expression<Double> expression13 = DivVideoJsonParser.ALPHA_DEFAULT_VALUE;
                // Same closed 0.0 to 1.0 range as case 3.
                return 0.0d <= doubleValue3 && doubleValue3 <= 1.0d;
            case 23:
                long longValue19 = ((Long) value).longValue();
                Expression<Double> expression14 = DivVideoJsonParser.ALPHA_DEFAULT_VALUE;
                return longValue19 >= 0;
            case 24:
                long longValue20 = ((Long) value).longValue();
                Expression<Double> expression15 = DivVideoJsonParser.ALPHA_DEFAULT_VALUE;
                return longValue20 >= 0;
            case 25:
                // Cases 25 and 26 both need a value above zero, written through the flag instead
                // of a direct return.
                if (((Long) value).longValue() > 0) {
                    z = true;
                }
                return z;
            case 26:
                if (((Long) value).longValue() > 0) {
                    z = true;
                }
                return z;
            case 27:
                long longValue21 = ((Long) value).longValue();
                Expression<Boolean> expression16 = DivVisibilityActionJsonParser.IS_ENABLED_DEFAULT_VALUE;
                return longValue21 >= 0;
            case 28:
                long longValue22 = ((Long) value).longValue();
                Expression<Boolean> expression17 = DivVisibilityActionJsonParser.IS_ENABLED_DEFAULT_VALUE;
                return longValue22 >= 0;
            default:
                long longValue23 = ((Long) value).longValue();
                Expression<Boolean> expression18 = DivVisibilityActionJsonParser.IS_ENABLED_DEFAULT_VALUE;
                // Range (0, 100]: 1 and 100 pass, 0 and 101 fail. Because this is the default, a
                // selector such as 29 or -1 silently gets this rule.
                return 0 < longValue23 && longValue23 <= 100;
        }
    }
}
