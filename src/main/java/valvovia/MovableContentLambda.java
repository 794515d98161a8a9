/*
 * Composable body that places a movable content group with two arguments. invoke receives the two
 * values, a Composer and the changed mask, and marks each argument as changed or unchanged in the
 * mask. It then either inserts the content with the pair (first, second) or skips the group.
 * classId 0 and every other value run the same steps and differ only in trace key and label.
 */
package valvovia;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MovableContent;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class MovableContentLambda implements Function4 {
    public final int classId;
    public final MovableContent content;

    public MovableContentLambda(MovableContent movableContent, int classId) {
        this.classId = classId;
        this.content = movableContent;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object first, Object second, Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Bits 1 and 2 carry first's state. When both are zero the caller gave no
                // information, so the composer compares first itself: bit 3 picks the identity
                // check changedInstance, and the result adds 4 for changed or 2 for unchanged.
                int firstArgBits = intValue & 6;
                if (firstArgBits == 0) {
                    intValue |= ((intValue & 8) == 0 ? composer.changed(first) : composer.changedInstance(first)) ? 4 : 2;
                }
                // Same scheme for second in bits 4 to 6: 64 picks changedInstance, and the result
                // adds 32 or 16.
                if ((intValue & 48) == 0) {
                    intValue |= ((intValue & 64) == 0 ? composer.changed(second) : composer.changedInstance(second)) ? 32 : 16;
                }
                // Skips only when the masked value is exactly 146: both arguments unchanged (2 and
                // 16), 128 set by the caller, and bit 0 clear. Example: if first is unchanged
                // and second has changed, the flags add 2 and 32, giving 34 & 147 = 2, so the body
                // runs.
                if (composer.shouldExecute((intValue & 147) != 146, intValue & 1)) {
                    // Tracing calls are paired, so traceEventEnd runs only when this same check
                    // passed before the body.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-525773808, intValue, -1, "androidx.compose.runtime.movableContentOf.<anonymous> (MovableContent.kt:88)");
                    }
                    // Both values reach the content together as one Pair built on each run.
                    composer.insertMovableContent(this.content, TuplesKt.to(first, second));
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the previously composed content in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                // Here first is the receiver; the mask handling matches branch 0.
                int receiverBits = intValue2 & 6;
                if (receiverBits == 0) {
                    intValue2 |= ((intValue2 & 8) == 0 ? composer2.changed(first) : composer2.changedInstance(first)) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= ((intValue2 & 64) == 0 ? composer2.changed(second) : composer2.changedInstance(second)) ? 32 : 16;
                }
                if (composer2.shouldExecute((intValue2 & 147) != 146, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1349529900, intValue2, -1, "androidx.compose.runtime.movableContentWithReceiverOf.<anonymous> (MovableContent.kt:197)");
                    }
                    composer2.insertMovableContent(this.content, TuplesKt.to(first, second));
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
