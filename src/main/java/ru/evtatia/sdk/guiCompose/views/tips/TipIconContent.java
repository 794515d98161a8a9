/*
 * Composable lambda that draws the icon inside several kinds of tip. The captured variant picks
 * one of several icon composables from IconViewsKt, and each receives the same painter, enabled
 * state and shape. Every branch follows the same steps: it skips when the runtime allows,
 * otherwise it opens a trace event if tracing is on, emits the icon and closes the event. Unlike
 * the restart lambdas in this package, it reads the invocation's flag argument to decide whether
 * to skip.
 */
package ru.evtatia.sdk.guiCompose.views.tips;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.icons.IconViewsKt;

public final class TipIconContent implements Function2<Composer, Integer, Unit> {
    // Selects which icon composable is drawn inside the tip.
    public final int variant;
    /**
     * The painter is the first argument in every branch, whichever icon composable the variant
     * selects.
     */
    final public Painter painter;
    final public boolean isEnabled;
    /**
     * The shape is forwarded to every icon composable. The second argument in each call is always
     * null.
     */
    final public IconShapeType shape;

    /**
     * The variant is the last constructor parameter, after the shape.
     */
    public TipIconContent(Painter painter, boolean isEnabled, IconShapeType shape, int variant) {
        this.variant = variant;
        this.painter = painter;
        this.isEnabled = isEnabled;
        this.shape = shape;
    }

    @Override
    public Unit invoke(Composer composer, Integer integer) {
        // Several variants share a target. 1, 3 and 5 all draw IconVectorFadeInverseView, and 2
        // and 6 both draw IconVectorFadeView, differing only in their trace key and label. Values
        // outside 0 to 7 fall to the last branch.
        switch (variant) {
            case 0:
                // Skips when integer & 3 equals 2 and the composer can skip. For example, integer
                // 2 may skip, while integer 1 gives 1 and renders.
                if ((integer & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The trace key and label only identify this lambda in trace output and have
                    // no effect on what is drawn. The end call is likewise guarded, so nothing is
                    // traced when tracing is off.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(714089876, integer, -1, "ru.evtatia.sdk.guiCompose.views.tips.TipImageView.<anonymous>.<anonymous> (Tips.kt:154)");
                    }

                    // This is the only branch that uses IconImageView. The trailing 0 and 2 are
                    // forwarded flag arguments.
                    IconViewsKt.IconImageView(painter, null, isEnabled, shape, composer, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                if ((integer & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1680811164, integer, -1, "ru.evtatia.sdk.guiCompose.views.tips.TipMarketingDoubleImageView.<anonymous>.<anonymous> (Tips.kt:275)");
                    }

                    // Same composable as variants 3 and 5. The branches differ only in trace
                    // identity.
                    IconViewsKt.IconVectorFadeInverseView(painter, null, isEnabled, shape, composer, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                if ((integer & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-190242459, integer, -1, "ru.evtatia.sdk.guiCompose.views.tips.TipMarketingDoubleImageView.<anonymous>.<anonymous> (Tips.kt:278)");
                    }

                    // Same composable as variant 6.
                    IconViewsKt.IconVectorFadeView(painter, null, isEnabled, shape, composer, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 3:
                if ((integer & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1056419423, integer, -1, "ru.evtatia.sdk.guiCompose.views.tips.TipMarketingView.<anonymous>.<anonymous> (Tips.kt:246)");
                    }

                    // Repeats the call made for variant 1.
                    IconViewsKt.IconVectorFadeInverseView(painter, null, isEnabled, shape, composer, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 4:
                if ((integer & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-197830610, integer, -1, "ru.evtatia.sdk.guiCompose.views.tips.TipVectorAlertFadeView.<anonymous>.<anonymous> (Tips.kt:107)");
                    }

                    // The only variant that uses the alert-fade icon.
                    IconViewsKt.IconVectorAlertFadeView(painter, null, isEnabled, shape, composer, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 5:
                if ((integer & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-112104438, integer, -1, "ru.evtatia.sdk.guiCompose.views.tips.TipVectorFadeInverseView.<anonymous>.<anonymous> (Tips.kt:305)");
                    }

                    // Third variant that maps to IconVectorFadeInverseView.
                    IconViewsKt.IconVectorFadeInverseView(painter, null, isEnabled, shape, composer, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 6:
                if ((integer & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2117776648, integer, -1, "ru.evtatia.sdk.guiCompose.views.tips.TipVectorFadeView.<anonymous>.<anonymous> (Tips.kt:83)");
                    }

                    IconViewsKt.IconVectorFadeView(painter, null, isEnabled, shape, composer, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 7:
                if ((integer & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(438751096, integer, -1, "ru.evtatia.sdk.guiCompose.views.tips.TipVectorPrimaryView.<anonymous>.<anonymous> (Tips.kt:59)");
                    }

                    // Primary icon style, reached only through variant 7.
                    IconViewsKt.IconVectorPrimaryView(painter, null, isEnabled, shape, composer, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 8:
            // Variant 8 and any unmatched value, such as 9 or -1, land here.
            default:
                if ((integer & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1582903772, integer, -1, "ru.evtatia.sdk.guiCompose.views.tips.TipVectorView.<anonymous>.<anonymous> (Tips.kt:131)");
                    }

                    // The only call with an extra boolean argument, passed as false. Its trailing
                    // flag argument is 18, where every other branch passes 2.
                    IconViewsKt.IconVectorView(painter, null, isEnabled, shape, false, composer, 0, 18);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
