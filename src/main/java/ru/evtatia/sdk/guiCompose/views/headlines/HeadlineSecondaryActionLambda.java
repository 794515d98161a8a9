/*
 * Holds the text, packed long color, spacing and click callback of a secondary headline action.
 * When invoked with a Composer it replays HeadlinesCommonKt.HeadlineSecondaryAction_aM_cp0Q with
 * those values. Unlike HeadlineActionLambda it carries no RowScope receiver.
 */
package ru.evtatia.sdk.guiCompose.views.headlines;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HeadlineSecondaryActionLambda implements Function2 {

  public final String text;

  public final float spacing;

  public final Function0 onClick;

  public final int changed;

  public final long color;

  /**
   * Parameter order (text, color, spacing, onClick, changed) matches the callee's order, not the
   * field order.
   */
  public HeadlineSecondaryActionLambda(final String text, final long color, final float spacing,
                                       final Function0 onClick, final int changed) {
    this.spacing = spacing;
    this.onClick = onClick;
    this.changed = changed;
    this.text = text;
    this.color = color;
  }

  @Override
  public final Object invoke(final Object composer, final Object flags) {
    // The stored mask gets bit 0 before updateChangedFlags, so changed = 2 is passed in as 3.
    int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    HeadlinesCommonKt.HeadlineSecondaryAction_aM_cp0Q(this.text, this.color, this.spacing, this.onClick,
        (Composer) composer, $dirty);
    return Unit.INSTANCE;
  }
}
