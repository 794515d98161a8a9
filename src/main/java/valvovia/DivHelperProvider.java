/*
 * One class implements three Div callbacks, and classId, fixed at construction, picks the
 * behaviour. As a value validator it checks numbers read from Div JSON against a per-id range. As
 * a database-helper provider it behaves the same for every instance. As a tab factory it picks one
 * of two card-height calculators. Only isValid and getCardHeightCalculator read classId, so a
 * given instance always applies the same rule and builds the same calculator type.
 */
package valvovia;

import android.content.Context;
import android.view.ViewGroup;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.internal.widget.tabs.DynamicCardHeightCalculator;
import com.yandex.div.internal.widget.tabs.HeightCalculatorFactory;
import com.yandex.div.internal.widget.tabs.MaxCardHeightCalculator;
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.storage.DivStorageComponent;
import com.yandex.div.storage.database.DatabaseOpenHelper;
import com.yandex.div.storage.database.DatabaseOpenHelperProvider;
import com.yandex.div2.DivAnimation;
import com.yandex.div2.DivFixedSize;
import com.yandex.div2.DivSeparatorJsonParser;
import com.yandex.div2.DivShadowJsonParser;
import com.yandex.div2.DivSizeUnit;
import com.yandex.div2.DivSizeUnitValueJsonParser;
import com.yandex.div2.DivSlideTransitionJsonParser;
import com.yandex.div2.DivSliderJsonParser;
import com.yandex.div2.DivSliderTextStyleJsonParser;
import com.yandex.div2.DivStateJsonParser;
import com.yandex.div2.DivStretchIndicatorItemPlacementJsonParser;
import com.yandex.div2.DivStrokeJsonParser;
import com.yandex.div2.DivStrokeStyle;
import com.yandex.div2.DivSwitchJsonParser;
import com.yandex.div2.DivTabsJsonParser;
import com.yandex.div2.DivTabsTabTitleStyleJsonParser;

public final class DivHelperProvider implements ValueValidator, DatabaseOpenHelperProvider, HeightCalculatorFactory {
    /**
     * Ids with no case of their own in isValid, such as 15, 21 and 22, fall to its default branch.
     * In getCardHeightCalculator only 21 is singled out.
     */
    public final int classId;

    public DivHelperProvider(int classId) {
        this.classId = classId;
    }

    @Override // com.yandex.div.storage.database.DatabaseOpenHelperProvider
    public DatabaseOpenHelper provide(Context context, String str, int i, DatabaseOpenHelper.CreateCallback createCallback, DatabaseOpenHelper.UpgradeCallback upgradeCallback) {
        // Ignores classId and passes all five arguments straight to the storage component's
        // factory.
        return DivStorageComponent.Companion.a(context, str, i, createCallback, upgradeCallback);
    }

    // Each variant checks the value range of one parser field.
    @Override // com.yandex.div.internal.parser.ValueValidator
    public boolean isValid(Object obj) {
        // Casts obj to Long or Double without a type check. A value of the other boxed type throws
        // ClassCastException, and null throws NullPointerException on unboxing.
        switch (this.classId) {
            case 0: {
                DivAnimation animation = DivSeparatorJsonParser.ACTION_ANIMATION_DEFAULT_VALUE;
                // Non-negative integer check: 0 and 5 pass, while -1 fails.
                return ((Long) obj).longValue() >= 0;
            }
            case 1: {
                DivAnimation animation = DivSeparatorJsonParser.ACTION_ANIMATION_DEFAULT_VALUE;
                return ((Long) obj).longValue() >= 0;
            }
            case 2: {
                double value = (Double) obj;
                Expression<Double> expression = DivShadowJsonParser.ALPHA_DEFAULT_VALUE;
                // Closed range with both ends included: 0.0 and 1.0 pass, while 1.01 and -0.01
                // fail. NaN also fails, since every comparison with it is false.
                return value >= 0.0d && value <= 1.0d;
            }
            case 3: {
                Expression<Double> expression = DivShadowJsonParser.ALPHA_DEFAULT_VALUE;
                return ((Long) obj).longValue() >= 0;
            }
            case 4: {
                Expression<DivSizeUnit> expression = DivSizeUnitValueJsonParser.UNIT_DEFAULT_VALUE;
                return ((Long) obj).longValue() >= 0;
            }
            case 5: {
                Expression<Long> expression = DivSlideTransitionJsonParser.DURATION_DEFAULT_VALUE;
                return ((Long) obj).longValue() >= 0;
            }
            case 6: {
                Expression<Long> expression = DivSlideTransitionJsonParser.DURATION_DEFAULT_VALUE;
                return ((Long) obj).longValue() >= 0;
            }
            case 7: {
                double value = (Double) obj;
                Expression<Double> expression = DivSliderJsonParser.ALPHA_DEFAULT_VALUE;
                return value >= 0.0d && value <= 1.0d;
            }
            case 8: {
                Expression<Double> expression = DivSliderJsonParser.ALPHA_DEFAULT_VALUE;
                return ((Long) obj).longValue() >= 0;
            }
            case 9: {
                Expression<Double> expression = DivSliderJsonParser.ALPHA_DEFAULT_VALUE;
                // Same non-negative Long check as the neighbouring ids; only the Double cases and
                // ids 11 and 16 differ.
                return ((Long) obj).longValue() >= 0;
            }
            case 10: {
                Expression<Long> expression = DivSliderTextStyleJsonParser.FONT_SIZE_DEFAULT_VALUE;
                return ((Long) obj).longValue() >= 0;
            }
            case 11: {
                Expression<Long> expression = DivSliderTextStyleJsonParser.FONT_SIZE_DEFAULT_VALUE;
                // Strictly positive, unlike id 10 just above: 0 fails here but passes there, and 1
                // passes both.
                return ((Long) obj).longValue() > 0;
            }
            case 12: {
                double value = (Double) obj;
                DivAnimation animation = DivStateJsonParser.ACTION_ANIMATION_DEFAULT_VALUE;
                return value >= 0.0d && value <= 1.0d;
            }
            case 13: {
                DivAnimation animation = DivStateJsonParser.ACTION_ANIMATION_DEFAULT_VALUE;
                return ((Long) obj).longValue() >= 0;
            }
            case 14: {
                DivAnimation animation = DivStateJsonParser.ACTION_ANIMATION_DEFAULT_VALUE;
                return ((Long) obj).longValue() >= 0;
            }
            case 16: {
                DivFixedSize divFixedSize = DivStretchIndicatorItemPlacementJsonParser.ITEM_SPACING_DEFAULT_VALUE;
                // Also strictly positive: a spacing value of 1 passes and 0 fails.
                return ((Long) obj).longValue() > 0;
            }
            case 17: {
                double value = (Double) obj;
                DivStrokeStyle.Solid solid = DivStrokeJsonParser.STYLE_DEFAULT_VALUE;
                // Lower bound only: any double from 0.0 upward passes, however large. -0.5 and NaN
                // fail.
                return value >= 0.0d;
            }
            case 18: {
                double value = (Double) obj;
                Expression<Double> expression = DivSwitchJsonParser.ALPHA_DEFAULT_VALUE;
                // Same closed 0 to 1 range as ids 2, 7, 12 and 23.
                return value >= 0.0d && value <= 1.0d;
            }
            case 19: {
                Expression<Double> expression = DivSwitchJsonParser.ALPHA_DEFAULT_VALUE;
                return ((Long) obj).longValue() >= 0;
            }
            case 20: {
                Expression<Double> expression = DivSwitchJsonParser.ALPHA_DEFAULT_VALUE;
                return ((Long) obj).longValue() >= 0;
            }
            case 23: {
                double value = (Double) obj;
                Expression<Double> expression = DivTabsJsonParser.ALPHA_DEFAULT_VALUE;
                return value >= 0.0d && value <= 1.0d;
            }
            case 24: {
                Expression<Double> expression = DivTabsJsonParser.ALPHA_DEFAULT_VALUE;
                return ((Long) obj).longValue() >= 0;
            }
            case 25: {
                Expression<Double> expression = DivTabsJsonParser.ALPHA_DEFAULT_VALUE;
                return ((Long) obj).longValue() >= 0;
            }
            case 26: {
                Expression<Double> expression = DivTabsJsonParser.ALPHA_DEFAULT_VALUE;
                return ((Long) obj).longValue() >= 0;
            }
            case 27: {
                Expression<Integer> expression = DivTabsTabTitleStyleJsonParser.ACTIVE_BACKGROUND_COLOR_DEFAULT_VALUE;
                return ((Long) obj).longValue() >= 0;
            }
            case 28: {
                Expression<Integer> expression = DivTabsTabTitleStyleJsonParser.ACTIVE_BACKGROUND_COLOR_DEFAULT_VALUE;
                return ((Long) obj).longValue() >= 0;
            }
            default: {
                // Handles 29 and above, the skipped ids 15, 21 and 22, and any negative id, all as
                // non-negative Long checks.
                Expression<Integer> expression = DivTabsTabTitleStyleJsonParser.ACTIVE_BACKGROUND_COLOR_DEFAULT_VALUE;
                return ((Long) obj).longValue() >= 0;
            }
        }
    }

    @Override // com.yandex.div.internal.widget.tabs.HeightCalculatorFactory
    public ViewPagerFixedSizeLayout.HeightCalculator getCardHeightCalculator(ViewGroup viewGroup, HeightCalculatorFactory.MeasureTabHeightFn measureTabHeightFn, HeightCalculatorFactory.GetTabCountFn getTabCountFn) {
        // Id 21 builds a DynamicCardHeightCalculator. Every other id, including those used only
        // for validation, builds a MaxCardHeightCalculator. Both are built from the same three
        // arguments.
        switch (this.classId) {
            case 21:
                return new DynamicCardHeightCalculator(viewGroup, measureTabHeightFn, getTabCountFn);
            default:
                return new MaxCardHeightCalculator(viewGroup, measureTabHeightFn, getTabCountFn);
        }
    }
}
