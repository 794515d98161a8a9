/*
 * Composable body for movable content with three parameters. invoke computes dirty flags for p1 to
 * p3, then either inserts the movable content with those values packed in a Triple or skips the
 * group. Kind 0 and any other kind run identical logic. They differ only in the trace key and
 * label, which name movableContentOf or movableContentWithReceiverOf.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MovableContent;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;

public final class MovableContentLambda2 implements Function5 {
    public final int kind;
    public final MovableContent content;

    public MovableContentLambda2(MovableContent content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function5
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        int dirty;
        int dirtyWithReceiver;
        Composer composer = (Composer) p4;
        // p5 carries the caller's changed bits. Each parameter owns a 3-bit slot, starting at bit
        // 1 for p1, bit 4 for p2 and bit 7 for p3.
        int intValue = ((Integer) p5).intValue();
        switch (this.kind) {
            case 0:
                // When the slot's low two bits are 0, the caller gave no answer, so the composer
                // compares the value itself. It uses changedInstance if bit 8 is set and changed
                // otherwise, yielding 4 for different and 2 for same.
                if ((intValue & 6) == 0) {
                    dirty = (((intValue & 8) == 0 ? composer.changed(p1) : composer.changedInstance(p1)) ? 4 : 2) | intValue;
                } else {
                    dirty = intValue;
                }
                // Same rule for p2 in its slot: 48 masks the answer, 64 picks changedInstance, 32
                // means different and 16 means same.
                if ((intValue & 48) == 0) {
                    dirty |= ((intValue & 64) == 0 ? composer.changed(p2) : composer.changedInstance(p2)) ? 32 : 16;
                }
                // Same rule for p3: 384 masks the answer, 512 picks changedInstance, 256 means
                // different and 128 means same.
                if ((intValue & 384) == 0) {
                    dirty |= ((intValue & 512) == 0 ? composer.changed(p3) : composer.changedInstance(p3)) ? 256 : 128;
                }
                // Example: p5 = 0 with only p1 changed gives dirty 4|16|128 = 148, and 148 & 1171
                // is not 1170, so the body executes. Skipping needs bits 2, 16, 128 and 1024 set
                // with bit 0 clear, and bit 1024 can come only from p5.
                if (composer.shouldExecute((dirty & 1171) != 1170, dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1477386365, dirty, -1, "androidx.compose.runtime.movableContentOf.<anonymous> (MovableContent.kt:115)");
                    }
                    composer.insertMovableContent(this.content, new Triple(p1, p2, p3));
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping reuses what this group composed last time.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any kind other than 0 lands here, with the same flag logic as case 0.
            default:
                if ((intValue & 6) == 0) {
                    dirtyWithReceiver = (((intValue & 8) == 0 ? composer.changed(p1) : composer.changedInstance(p1)) ? 4 : 2) | intValue;
                } else {
                    dirtyWithReceiver = intValue;
                }
                if ((intValue & 48) == 0) {
                    dirtyWithReceiver |= ((intValue & 64) == 0 ? composer.changed(p2) : composer.changedInstance(p2)) ? 32 : 16;
                }
                if ((intValue & 384) == 0) {
                    dirtyWithReceiver |= ((intValue & 512) == 0 ? composer.changed(p3) : composer.changedInstance(p3)) ? 256 : 128;
                }
                if (composer.shouldExecute((dirtyWithReceiver & 1171) != 1170, dirtyWithReceiver & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2121535275, dirtyWithReceiver, -1, "androidx.compose.runtime.movableContentWithReceiverOf.<anonymous> (MovableContent.kt:222)");
                    }
                    composer.insertMovableContent(this.content, new Triple(p1, p2, p3));
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
