/*
 * Supplies fixed button dimensions and a text style through the ButtonTokens interface. The sizes
 * are static Dp values created once and shared through the single Instance. Each getter returns
 * the float underlying its Dp. typography reads the H5 style from the legacy PremierTheme
 * typography inside a Compose replace group.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import one.premier.ui_tv.legacy.button.ButtonTokens;
import one.premier.ui_tv.theme.PremierTheme;

public final class ExtraSmallButtonTokens implements ButtonTokens {

    public static final ExtraSmallButtonTokens Instance = new ExtraSmallButtonTokens();
    /**
     * Dp.constructor_impl only wraps the float, so height holds the number 24 and the arithmetic
     * below works on raw floats.
     */
    public static final float height = Dp.constructor_impl((float) 24);
    /**
     * This is half the 24 dp height, so 12 dp. At that radius a 24 dp tall button gets fully
     * rounded ends.
     */
    public static final float roundRadius = Dp.constructor_impl(height / 2);
    /**
     * Reuses the round radius, so square and round shapes both get 12 dp corners with these
     * tokens.
     */
    public static final float squareRadius = roundRadius;
    public static final float borderWidth = Dp.constructor_impl((float) 1);
    public static final float iconSize = Dp.constructor_impl((float) 16);
    public static final float gapSize = Dp.constructor_impl((float) 4);
    public static final float horizontalPadding = Dp.constructor_impl((float) 10);
    public static final float horizontalIconPaddingRound = Dp.constructor_impl((float) 4);
    /**
     * Square and round icon paddings are both 4 dp, the same as gapSize.
     */
    public static final float horizontalIconPaddingSquare = horizontalIconPaddingRound;

    @Override // one.premier.ui_tv.legacy.button.ButtonTokens
    public float getBorderWidth_D9Ej5fM() {
        return borderWidth;
    }

    @Override // one.premier.ui_tv.legacy.button.ButtonTokens
    public float getGapSize_D9Ej5fM() {
        return gapSize;
    }

    @Override // one.premier.ui_tv.legacy.button.ButtonTokens
    public float getHeight_D9Ej5fM() {
        return height;
    }

    @Override // one.premier.ui_tv.legacy.button.ButtonTokens
    public float getHorizontalIconPaddingRound_D9Ej5fM() {
        return horizontalIconPaddingRound;
    }

    @Override // one.premier.ui_tv.legacy.button.ButtonTokens
    public float getHorizontalIconPaddingSquare_D9Ej5fM() {
        return horizontalIconPaddingSquare;
    }

    @Override // one.premier.ui_tv.legacy.button.ButtonTokens
    public float getHorizontalPadding_D9Ej5fM() {
        return horizontalPadding;
    }

    @Override // one.premier.ui_tv.legacy.button.ButtonTokens
    public float getIconSize_D9Ej5fM() {
        return iconSize;
    }

    @Override // one.premier.ui_tv.legacy.button.ButtonTokens
    public float getRoundRadius_D9Ej5fM() {
        return roundRadius;
    }

    @Override // one.premier.ui_tv.legacy.button.ButtonTokens
    public float getSquareRadius_D9Ej5fM() {
        return squareRadius;
    }

    @Override // one.premier.ui_tv.legacy.button.ButtonTokens
    public TextStyle typography(Composer composer, int changed) {
        // The start and end replace-group calls must pair up with the same key on every path. The
        // trace calls run only while a Compose trace is in progress.
        composer.startReplaceGroup(-1018122612);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1018122612, changed, -1, "one.premier.ui_tv.legacy.button.ExtraSmallButtonTokens.typography (ButtonTokens.kt:96)");
        }
        // The style is looked up through the composer, so typography must be called during
        // composition.
        TextStyle h5 = PremierTheme.INSTANCE.getLegacyTypography(composer, 6).getH5();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return h5;
    }
}
