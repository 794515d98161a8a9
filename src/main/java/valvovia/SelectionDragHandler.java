/*
 * Bridges pointer-input lambdas to a TextDragObserver. Kind 0 receives the start position as an
 * Offset and begins a drag with no selection adjustment. Every other kind receives a
 * PointerInputChange, reports its position change as the drag delta, and consumes the change so
 * later handlers see it as already used.
 */
package valvovia;

import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionDragHandler implements Function1 {
    public final int kind;
    public final TextDragObserver observer;

    public SelectionDragHandler(TextDragObserver textDragObserver, int kind) {
        this.kind = kind;
        this.observer = textDragObserver;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Offset is an inline class; unboxing yields the packed long form that the
                // observer's start method takes.
                long value = ((Offset) obj).unbox_impl();
                SelectionAdjustment none = SelectionAdjustment.Companion_2.getNone();
                this.observer.onStart_3MmeM6k(value, none);
                return Unit.INSTANCE;
            case 1:
                PointerInputChange it = (PointerInputChange) obj;
                this.observer.onDrag_k_4lQ0M(PointerEventKt.positionChange(it));
                it.consume();
                return Unit.INSTANCE;
            // Identical to case 1, so kinds 1 and 2 behave the same.
            default:
                PointerInputChange change = (PointerInputChange) obj;
                this.observer.onDrag_k_4lQ0M(PointerEventKt.positionChange(change));
                change.consume();
                return Unit.INSTANCE;
        }
    }
}
