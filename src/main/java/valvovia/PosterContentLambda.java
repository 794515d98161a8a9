/*
 * Compose content lambda for a standard poster that draws a title and caption block at the
 * poster's width when one is requested. It follows the restartable pattern: it may skip when
 * nothing changed, wraps its optional body in a replace group and reports trace events only while
 * tracing runs.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.unit.DpSize;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import one.premier.ui_mobile.organisms.poster.PosterKt;
import one.premier.ui_mobile.organisms.poster.PosterProperties;

public final class PosterContentLambda implements Function2 {
    public final boolean hasTextBlock;
    public final long widthRaw;
    public final PosterProperties.Type type;

    public PosterContentLambda(boolean z, long j, PosterProperties.Type type) {
        this.hasTextBlock = z;
        this.widthRaw = j;
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // Low two bits equal to 2 mean no change, so changed = 2 lets the composer skip, while
        // changed = 0 or 1 forces execution.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1613970375, changed, -1, "one.premier.ui_mobile.organisms.poster.StandardPoster.<anonymous> (StandardPoster.kt:67)");
            }
            if (this.hasTextBlock) {
                composer.startReplaceGroup(367480559);
                // widthRaw holds a packed DpSize; only its width is used.
                float width_D9Ej5fM = DpSize.getWidth_D9Ej5fM(this.widthRaw);
                // Assumes type is a TextBlock whenever hasTextBlock is true; any other type throws
                // ClassCastException.
                PosterProperties.TextBlock textBlock = (PosterProperties.TextBlock) this.type;
                PosterKt.PosterTextBlock__orJrPs(width_D9Ej5fM, textBlock.getTitle(), textBlock.getCaption(), composer, 0);
            } else {
                // An empty group with its own key keeps start and end balanced with the single
                // endReplaceGroup below, and lets the composer tell the two branches apart.
                composer.startReplaceGroup(364703145);
            }
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the output already produced for this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
