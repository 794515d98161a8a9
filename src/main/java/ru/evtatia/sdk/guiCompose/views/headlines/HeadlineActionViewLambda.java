/*
 * Captures the arguments shared by ten action-headline composables (text, modifier, subtitle, a
 * label resource id, a click callback and two flag ints) plus a variant number. On invoke it
 * re-issues the call to the one composable that variant selects. Default-size views come from
 * HeadlinesDefaultKt, large ones from HeadlinesLargeKt and small ones from HeadlinesSmallKt. The
 * Composer arrives as the first invoke argument and is cast, so any other object fails with
 * ClassCastException.
 */
package ru.evtatia.sdk.guiCompose.views.headlines;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HeadlineActionViewLambda implements Function2 {

  public final String subtitle;

  public final Modifier modifier;

  public final Function0 onClick;

  public final String text;

  /**
   * Change mask of the captured call; it is the only value adjusted before reuse.
   */
  public final int changed;

  /**
   * Handed to the composable exactly as stored, unlike changed.
   */
  public final int defaultFlags;

  public final int labelRes;

  // Selects which headline composable is invoked
  public final int variant;

  /**
   * Stores every argument as given with no validation. Any int is accepted for variant, and null
   * text, modifier or callback are passed on unchanged.
   */
  public HeadlineActionViewLambda(final String text, final Modifier modifier, final String subtitle,
                                  final int labelRes, final Function0 onClick, final int changed,
                                  final int defaultFlags, final int variant) {
    this.variant = variant;
    this.subtitle = subtitle;
    this.modifier = modifier;
    this.onClick = onClick;
    this.text = text;
    this.changed = changed;
    this.defaultFlags = defaultFlags;
    this.labelRes = labelRes;
  }

  @Override
  public final Object invoke(final Object composer, final Object flags) {
    // Variants 0 to 3 pick default-size views, 4 to 7 large ones and 8 the small inverse view. The
    // order inside each group differs: 1 is default primary inverse, 4 is large primary inverse
    // and 7 is large plain primary, so check the table before adding a value.
    switch (variant) {
      case 0: {
        // Every branch builds the mask the same way, with bit 0 set and then passed through
        // updateChangedFlags. For example, changed = 2 enters as 3.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HeadlinesDefaultKt.HeadlinePrimaryActionView(this.text, this.modifier, this.subtitle, this.labelRes,
            this.onClick, (Composer) composer, $dirty, this.defaultFlags);
        // Each branch returns Unit.INSTANCE as the Kotlin Function2 result.
        return Unit.INSTANCE;
      }
      case 1: {
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HeadlinesDefaultKt.HeadlinePrimaryActionInverseView(this.text, this.modifier, this.subtitle, this.labelRes,
            this.onClick, (Composer) composer, $dirty, this.defaultFlags);
        return Unit.INSTANCE;
      }
      case 2: {
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HeadlinesDefaultKt.HeadlineSecondaryActionView(this.text, this.modifier, this.subtitle, this.labelRes,
            this.onClick, (Composer) composer, $dirty, this.defaultFlags);
        return Unit.INSTANCE;
      }
      case 3: {
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HeadlinesDefaultKt.HeadlineSecondaryActionInverseView(this.text, this.modifier, this.subtitle, this.labelRes,
            this.onClick, (Composer) composer, $dirty, this.defaultFlags);
        return Unit.INSTANCE;
      }
      case 4: {
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HeadlinesLargeKt.HeadlinePrimaryActionInverseLargeView(this.text, this.modifier, this.subtitle, this.labelRes,
            this.onClick, (Composer) composer, $dirty, this.defaultFlags);
        return Unit.INSTANCE;
      }
      case 5: {
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HeadlinesLargeKt.HeadlineSecondaryActionInverseLargeView(this.text, this.modifier, this.subtitle,
            this.labelRes, this.onClick, (Composer) composer, $dirty, this.defaultFlags);
        return Unit.INSTANCE;
      }
      case 6: {
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HeadlinesLargeKt.HeadlineSecondaryActionLargeView(this.text, this.modifier, this.subtitle, this.labelRes,
            this.onClick, (Composer) composer, $dirty, this.defaultFlags);
        return Unit.INSTANCE;
      }
      case 7: {
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HeadlinesLargeKt.HeadlinePrimaryActionLargeView(this.text, this.modifier, this.subtitle, this.labelRes,
            this.onClick, (Composer) composer, $dirty, this.defaultFlags);
        return Unit.INSTANCE;
      }
      case 8: {
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HeadlinesSmallKt.HeadlinePrimaryActionInverseSmallView(this.text, this.modifier, this.subtitle, this.labelRes,
            this.onClick, (Composer) composer, $dirty, this.defaultFlags);
        return Unit.INSTANCE;
      }
      // Catches every value other than 0 to 8, including negatives and 9, and renders
      // HeadlinePrimaryActionSmallView. An unknown variant therefore still draws a headline
      // instead of throwing.
      default: {
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HeadlinesSmallKt.HeadlinePrimaryActionSmallView(this.text, this.modifier, this.subtitle, this.labelRes,
            this.onClick, (Composer) composer, $dirty, this.defaultFlags);
        return Unit.INSTANCE;
      }
    }
  }
}
