/*
 * A single ValueValidator whose kind, fixed at construction, picks the check applied to a parsed
 * value. Most kinds accept a Long that is zero or more. Some bound a Double to 0..1, one bounds a
 * Long below 100, one requires a positive Long, two require a non-empty String, and one matches an
 * identifier pattern. Each check casts obj to the type its kind expects, so a value of another
 * type throws ClassCastException, and a null Long or Double throws NullPointerException on
 * unboxing.
 */
package valvovia;

import com.yandex.div.internal.parser.ParsingValidatorsKt;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div2.DivAnimation;
import com.yandex.div2.DivContainerJsonParser;
import com.yandex.div2.DivCustomJsonParser;
import com.yandex.div2.DivDisappearActionJsonParser;
import com.yandex.div2.DivEdgeInsetsJsonParser;
import com.yandex.div2.DivFadeTransitionJsonParser;
import com.yandex.div2.DivFixedLengthInputMaskPatternElementJsonParser;
import com.yandex.div2.DivFixedSizeJsonParser;
import com.yandex.div2.DivGalleryJsonParser;
import com.yandex.div2.DivSizeUnit;

public final class DivValueValidator implements ValueValidator {

    /**
     * Selects the branch in isValid: values 0 to 28 have their own case, and any other value falls
     * to the default, which accepts a non-negative Long.
     */
    public final int kind;

    public DivValueValidator(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean isValid(Object obj) {
        switch (this.kind) {
            case 0: {
                // As in several cases below, reading the parser's static default value initializes
                // that parser class if needed; the result depends only on it.
                long it = (Long) obj;
                DivAnimation divAnimation = DivContainerJsonParser.ACTION_ANIMATION_DEFAULT_VALUE;
                return it >= 0L;
            }
            case 1:
                return ((Long) obj).longValue() >= 0L;
            case 2:
                return ((Long) obj).longValue() >= 0L;
            case 3:
                return ((Long) obj).longValue() >= 0L;
            case 4:
                return ((Long) obj).longValue() >= 0L;
            case 5: {
                double it = (Double) obj;
                // Inclusive range: 0.0, 0.5 and 1.0 pass, while 1.2 and -0.1 fail.
                Expression<Double> expression = DivCustomJsonParser.ALPHA_DEFAULT_VALUE;
                return it >= 0.0d && it <= 1.0d;
            }
            case 6: {
                long it = (Long) obj;
                Expression<Double> expression = DivCustomJsonParser.ALPHA_DEFAULT_VALUE;
                return it >= 0L;
            }
            case 7: {
                long it = (Long) obj;
                Expression<Double> expression = DivCustomJsonParser.ALPHA_DEFAULT_VALUE;
                return it >= 0L;
            }
            case 8: {
                long it = (Long) obj;
                Expression<Long> expression = DivDisappearActionJsonParser.DISAPPEAR_DURATION_DEFAULT_VALUE;
                return it >= 0L;
            }
            case 9: {
                long it = (Long) obj;
                Expression<Long> expression = DivDisappearActionJsonParser.DISAPPEAR_DURATION_DEFAULT_VALUE;
                return it >= 0L;
            }
            case 10: {
                long it = (Long) obj;
                Expression<Long> expression = DivDisappearActionJsonParser.DISAPPEAR_DURATION_DEFAULT_VALUE;
                // The upper bound is exclusive: 99 passes, 100 fails, and so does -1.
                return it >= 0L && it < 100L;
            }
            case 11: {
                long it = (Long) obj;
                Expression<Long> expression = DivEdgeInsetsJsonParser.BOTTOM_DEFAULT_VALUE;
                return it >= 0L;
            }
            case 12: {
                long it = (Long) obj;
                Expression<Long> expression = DivEdgeInsetsJsonParser.BOTTOM_DEFAULT_VALUE;
                return it >= 0L;
            }
            case 13: {
                long it = (Long) obj;
                Expression<Long> expression = DivEdgeInsetsJsonParser.BOTTOM_DEFAULT_VALUE;
                return it >= 0L;
            }
            case 14: {
                long it = (Long) obj;
                Expression<Long> expression = DivEdgeInsetsJsonParser.BOTTOM_DEFAULT_VALUE;
                return it >= 0L;
            }
            case 15: {
                long it = (Long) obj;
                Expression<Long> expression = DivEdgeInsetsJsonParser.BOTTOM_DEFAULT_VALUE;
                return it >= 0L;
            }
            case 16: {
                long it = (Long) obj;
                Expression<Long> expression = DivEdgeInsetsJsonParser.BOTTOM_DEFAULT_VALUE;
                return it >= 0L;
            }
            case 17: {
                double it = (Double) obj;
                Expression<Double> expression = DivFadeTransitionJsonParser.ALPHA_DEFAULT_VALUE;
                // Same inclusive 0..1 bound as kind 5, so 1.0 passes and 1.01 fails.
                return it >= 0.0d && it <= 1.0d;
            }
            case 18: {
                long it = (Long) obj;
                Expression<Double> expression = DivFadeTransitionJsonParser.ALPHA_DEFAULT_VALUE;
                return it >= 0L;
            }
            case 19: {
                long it = (Long) obj;
                Expression<Double> expression = DivFadeTransitionJsonParser.ALPHA_DEFAULT_VALUE;
                return it >= 0L;
            }
            case 20:
                return ((Long) obj).longValue() >= 0L;
            case 21: {
                String it = (String) obj;
                Expression<String> expression = DivFixedLengthInputMaskPatternElementJsonParser.PLACEHOLDER_DEFAULT_VALUE;
                // Rejects only the empty string; a single space has length 1 and passes.
                return it.length() >= 1;
            }
            case 22: {
                String it = (String) obj;
                Expression<String> expression = DivFixedLengthInputMaskPatternElementJsonParser.PLACEHOLDER_DEFAULT_VALUE;
                return it.length() >= 1;
            }
            case 23: {
                long it = (Long) obj;
                Expression<DivSizeUnit> expression = DivFixedSizeJsonParser.UNIT_DEFAULT_VALUE;
                return it >= 0L;
            }
            case 24:
                // Requires a letter or underscore first, then only letters, digits or underscores:
                // "_a1" and "name" match, while "1a", "a-b" and "" do not.
                return ParsingValidatorsKt.doesMatch((String) obj, "^[a-zA-Z_][a-zA-Z0-9_]*$");
            case 25: {
                double it = (Double) obj;
                Expression<Double> expression = DivGalleryJsonParser.ALPHA_DEFAULT_VALUE;
                return it >= 0.0d && it <= 1.0d;
            }
            case 26: {
                long it = (Long) obj;
                Expression<Double> expression = DivGalleryJsonParser.ALPHA_DEFAULT_VALUE;
                // Strictly positive, unlike the other Long checks: 0 fails and 1 passes.
                return it > 0L;
            }
            case 27: {
                long it = (Long) obj;
                Expression<Double> expression = DivGalleryJsonParser.ALPHA_DEFAULT_VALUE;
                return it >= 0L;
            }
            case 28: {
                long it = (Long) obj;
                Expression<Double> expression = DivGalleryJsonParser.ALPHA_DEFAULT_VALUE;
                return it >= 0L;
            }
            default: {
                long it = (Long) obj;
                Expression<Double> expression = DivGalleryJsonParser.ALPHA_DEFAULT_VALUE;
                return it >= 0L;
            }
        }
    }
}
