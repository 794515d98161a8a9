/*
 * Zero-argument callback over a DragGestureNode that, by mode, either posts a drag cancellation
 * event or returns the inverse of startDragImmediately().
 */
package valvovia;

import androidx.compose.foundation.gestures.DragEvent;
import androidx.compose.foundation.gestures.DragGestureNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.channels.SendChannel;

public final class DragGestureCallback implements Function0 {
    public final int mode;
    public final DragGestureNode node;

    public DragGestureCallback(DragGestureNode dragGestureNode, int i) {
        this.mode = i;
        this.node = dragGestureNode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DragGestureNode dragGestureNode = this.node;
        switch (this.mode) {
            case 0:
                SendChannel<DragEvent> channel = dragGestureNode.x;
                if (channel != null) {
                    // trySend does not suspend, and its ChannelResult is boxed and dropped, so a
                    // send that fails is not reported; a null channel sends nothing.
                    ChannelResult.box_impl(channel.trySend_JP2dKIU(DragEvent.DragCancelled.INSTANCE));
                }
                return Unit.INSTANCE;
            default:
                // Any mode other than 0 lands here and returns a Boolean.
                return Boolean.valueOf(!dragGestureNode.startDragImmediately());
        }
    }
}
