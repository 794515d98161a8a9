/*
 * Holds the arguments of one HeadlineAction call (a RowScope receiver, text, a packed long color,
 * a float spacing and a click callback) and replays that call when invoked with a Composer. Each
 * stored value goes to HeadlinesCommonKt.HeadlineAction_MBs18nI unchanged except the change mask.
 */
package ru.evtatia.sdk.guiCompose.views.headlines;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HeadlineActionLambda implements Function2 {

  public final RowScope rowScope;

  public final float spacing;

  public final Function0 onClick;

  public final int changed;

  public final String text;

  public final long color;

  /**
   * Stores each argument as given with no checks, so null values reach the composable untouched.
   */
  public HeadlineActionLambda(final RowScope rowScope, final String text, final long color, final float spacing,
                              final Function0 onClick, final int changed) {
    super();
    this.rowScope = rowScope;
    this.spacing = spacing;
    this.onClick = onClick;
    this.changed = changed;
    this.text = text;
    this.color = color;
  }

  @Override
  public final Object invoke(final Object composer, final Object flags) {
    // Bit 0 is ORed into the stored mask before updateChangedFlags, so a mask of 4 enters as 5;
    // the result is the flags value the callee receives.
    int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    HeadlinesCommonKt.HeadlineAction_MBs18nI(this.rowScope, this.text, this.color, this.spacing, this.onClick,
        (Composer) composer, $dirty);
    return Unit.INSTANCE;
  }
}
