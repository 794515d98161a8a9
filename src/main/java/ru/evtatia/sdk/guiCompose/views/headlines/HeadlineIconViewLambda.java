/*
 * Captures the arguments shared by ten icon-headline composables (text, modifier, a Painter icon,
 * an int tint, a click callback and two flag ints) plus a variant number. On invoke it replays the
 * call to the composable that variant picks. Default-size views sit in HeadlinesDefaultKt, large
 * ones in HeadlinesLargeKt and small ones in HeadlinesSmallKt. The Composer is the first invoke
 * argument and is cast without a check.
 */
package ru.evtatia.sdk.guiCompose.views.headlines;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HeadlineIconViewLambda implements Function2 {

  public final Modifier modifier;

  /**
   * Kept as an int and handed over unchanged, unlike the packed long colors the other headline
   * lambdas here carry.
   */
  public final int iconTint;

  public final Function0 onClick;

  public final String text;

  public final Painter icon;

  /**
   * Change mask of the captured call; it is the only value adjusted before reuse.
   */
  public final int changed;

  /**
   * Forwarded exactly as stored as the final argument of every branch.
   */
  public final int defaultFlags;

  // Selects which headline composable is invoked
  public final int variant;

  /**
   * Stores arguments as given with no checks, and any int is accepted for variant.
   */
  public HeadlineIconViewLambda(final String text, final Modifier modifier, final Painter icon, final int iconTint,
                                final Function0 onClick, final int changed, final int defaultFlags,
                                final int variant) {
    this.variant = variant;
    this.modifier = modifier;
    this.iconTint = iconTint;
    this.onClick = onClick;
    this.text = text;
    this.icon = icon;
    this.changed = changed;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(final Object composer, final Object flags) {
    // This numbering does not follow HeadlineActionViewLambda. Here 0 selects the secondary icon
    // view and 2 the primary one, while the action lambda uses 0 for primary. The large variants
    // run 4 primary, 5 secondary, 6 secondary inverse and 7 primary inverse.
    switch (variant) {
      case 0: {
        // Each branch sets bit 0 on changed before updateChangedFlags, so changed = 6 enters as 7.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HeadlinesDefaultKt.HeadlineSecondaryIconView(this.text, this.modifier, this.icon, this.iconTint, this.onClick,
            (Composer) composer, $dirty, this.defaultFlags);
        return Unit.INSTANCE;
      }
      case 1: {
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HeadlinesDefaultKt.HeadlineSecondaryIconInverseView(this.text, this.modifier, this.icon, this.iconTint,
            this.onClick, (Composer) composer, $dirty, this.defaultFlags);
        return Unit.INSTANCE;
      }
      case 2: {
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HeadlinesDefaultKt.HeadlinePrimaryIconView(this.text, this.modifier, this.icon, this.iconTint, this.onClick,
            (Composer) composer, $dirty, this.defaultFlags);
        return Unit.INSTANCE;
      }
      case 3: {
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HeadlinesDefaultKt.HeadlinePrimaryIconInverseView(this.text, this.modifier, this.icon, this.iconTint,
            this.onClick, (Composer) composer, $dirty, this.defaultFlags);
        return Unit.INSTANCE;
      }
      case 4: {
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HeadlinesLargeKt.HeadlinePrimaryIconLargeView(this.text, this.modifier, this.icon, this.iconTint,
            this.onClick, (Composer) composer, $dirty, this.defaultFlags);
        return Unit.INSTANCE;
      }
      case 5: {
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HeadlinesLargeKt.HeadlineSecondaryIconLargeView(this.text, this.modifier, this.icon, this.iconTint,
            this.onClick, (Composer) composer, $dirty, this.defaultFlags);
        return Unit.INSTANCE;
      }
      case 6: {
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HeadlinesLargeKt.HeadlineSecondaryIconInverseLargeView(this.text, this.modifier, this.icon, this.iconTint,
            this.onClick, (Composer) composer, $dirty, this.defaultFlags);
        return Unit.INSTANCE;
      }
      case 7: {
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HeadlinesLargeKt.HeadlinePrimaryIconInverseLargeView(this.text, this.modifier, this.icon, this.iconTint,
            this.onClick, (Composer) composer, $dirty, this.defaultFlags);
        return Unit.INSTANCE;
      }
      case 8: {
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HeadlinesSmallKt.HeadlinePrimaryIconInverseSmallView(this.text, this.modifier, this.icon, this.iconTint,
            this.onClick, (Composer) composer, $dirty, this.defaultFlags);
        return Unit.INSTANCE;
      }
      // Any variant outside 0 to 8 lands here and draws HeadlinePrimaryIconSmallView; only 8 gives
      // the small inverse view.
      default: {
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HeadlinesSmallKt.HeadlinePrimaryIconSmallView(this.text, this.modifier, this.icon, this.iconTint,
            this.onClick, (Composer) composer, $dirty, this.defaultFlags);
        return Unit.INSTANCE;
      }
    }
  }
}
