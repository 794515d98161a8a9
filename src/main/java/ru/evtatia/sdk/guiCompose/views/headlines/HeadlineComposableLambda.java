/*
 * Keeps every argument of a HeadlinesCommonKt.Headline_SGsDn8Q call and replays it when invoked
 * with a Composer. The arguments are text, modifier, line limit, packed long color, text style,
 * three float paddings, click and layout callbacks, and a Function3 content. It carries two change
 * masks and a default-flags int, and all three go to the callee.
 */
package ru.evtatia.sdk.guiCompose.views.headlines;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HeadlineComposableLambda implements Function2 {

  public final float paddingStart;

  public final float paddingTop;

  public final float paddingEnd;

  public final Modifier modifier;

  public final int maxLines;

  public final Function0 onClick;

  public final Function1 onLayout;

  public final long color;

  public final Function3 content;

  public final TextStyle textStyle;

  public final String text;

  /**
   * First change mask; it is the only one that gets bit 0 set before reuse.
   */
  public final int changed;

  /**
   * Second change mask, normalised by updateChangedFlags without the extra bit.
   */
  public final int changed1;

  /**
   * Passed to the callee unchanged as its last argument.
   */
  public final int defaultFlags;

  /**
   * Parameter order follows the callee's order, not the field order. That matters because several
   * parameters share types: the three paddings are all float and changed and changed1 are both
   * int.
   */
  public HeadlineComposableLambda(final String text, final Modifier modifier, final int maxLines, final long color,
                                  final TextStyle textStyle, final float paddingStart, final float paddingTop,
                                  final float paddingEnd, final Function0 onClick, final Function1 onLayout,
                                  final Function3 content, final int changed, final int changed1,
                                  final int defaultFlags) {
    this.paddingStart = paddingStart;
    this.paddingTop = paddingTop;
    this.paddingEnd = paddingEnd;
    this.modifier = modifier;
    this.maxLines = maxLines;
    this.onClick = onClick;
    this.onLayout = onLayout;
    this.color = color;
    this.content = content;
    this.textStyle = textStyle;
    this.text = text;
    this.changed = changed;
    this.changed1 = changed1;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(final Object composer, final Object flags) {
    // With changed = 8 and changed1 = 8, the first mask enters as 9 and the second as 8. Only the
    // first mask receives the bit.
    int $dirty = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    int $dirty1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
    HeadlinesCommonKt.Headline_SGsDn8Q(this.text, this.modifier, this.maxLines, this.color, this.textStyle,
        this.paddingStart, this.paddingTop, this.paddingEnd, this.onClick, this.onLayout, this.content,
        (Composer) composer, $dirty, $dirty1, this.defaultFlags);
    return Unit.INSTANCE;
  }
}
