/*
 * Holds the arguments of a link-tag headline and replays the call with a given Composer. The
 * arguments are text, modifier, subtitle, a label resource id, a main click callback and a
 * separate link click callback. Only two composables are reachable: variant 0 picks the
 * default-size view and every other value picks the large one.
 */
package ru.evtatia.sdk.guiCompose.views.headlines;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HeadlineLinkTagViewLambda implements Function2 {

  public final String subtitle;

  public final Modifier modifier;

  public final Function0 onClick;

  public final String text;

  public final int changed;

  public final int defaultFlags;

  public final int labelRes;

  /**
   * Second callback, passed right after onClick. Both are Function0, so swapping them would still
   * compile while wiring the clicks the wrong way.
   */
  public final Function0 onLinkClick;

  // Selects which headline composable is invoked
  public final int variant;

  /**
   * Stores arguments as given; onLinkClick comes after onClick here as well, matching the callee's
   * order.
   */
  public HeadlineLinkTagViewLambda(final String text, final Modifier modifier, final String subtitle,
                                   final int labelRes, final Function0 onClick, final Function0 onLinkClick,
                                   final int changed, final int defaultFlags, final int variant) {
    this.variant = variant;
    this.subtitle = subtitle;
    this.modifier = modifier;
    this.onClick = onClick;
    this.text = text;
    this.changed = changed;
    this.defaultFlags = defaultFlags;
    this.labelRes = labelRes;
    this.onLinkClick = onLinkClick;
  }

  @Override
  public final Object invoke(final Object composer, final Object flags) {
    // A variant of 1, 7 or -1 all reach HeadlinePrimaryLinkTagLargeView, so a new size needs its
    // own case before default.
    switch (variant) {
      case 0: {
        // Bit 0 is set on changed before updateChangedFlags, so a mask of 4 enters as 5;
        // defaultFlags is passed as stored.
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HeadlinesDefaultKt.HeadlinePrimaryLinkTagView(this.text, this.modifier, this.subtitle, this.labelRes,
            this.onClick, this.onLinkClick, (Composer) composer, $dirty, this.defaultFlags);
        return Unit.INSTANCE;
      }
      default: {
        int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HeadlinesLargeKt.HeadlinePrimaryLinkTagLargeView(this.text, this.modifier, this.subtitle, this.labelRes,
            this.onClick, this.onLinkClick, (Composer) composer, $dirty, this.defaultFlags);
        return Unit.INSTANCE;
      }
    }
  }
}
