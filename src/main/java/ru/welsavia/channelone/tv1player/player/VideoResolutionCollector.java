/*
 * Collects video resolution states. For each changed state, it passes the new width and height to
 * the player's updateNonLinearRatioBlock. Empty states are ignored.
 */
package ru.welsavia.channelone.tv1player.player;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Updates the player's non-linear ratio block when the video resolution changes.
 */
public final class VideoResolutionCollector implements FlowCollector {
    public final ModernValvoroTVPlayer player;
    
    public VideoResolutionCollector(ModernValvoroTVPlayer player) {
        this.player = player;
    }
    
    @Override
    public Object emit(Object o, Continuation continuation) {
        VideoResolutionState state = (VideoResolutionState) o;
        
        // Empty carries no size, so nothing is updated.
        if (state instanceof VideoResolutionState.Empty) {
            // Do nothing
        } else if (state instanceof VideoResolutionState.VideoResolutionStateChanged) {
            VideoResolutionState.VideoResolutionStateChanged stateChanged = (VideoResolutionState.VideoResolutionStateChanged) state;
            int width = stateChanged.getWidth();
            int height = stateChanged.getHeight();
            player.updateNonLinearRatioBlock(width, height);
        } else {
            // Any state that is neither Empty nor a changed state throws
            // NoWhenBranchMatchedException instead of being ignored.
            throw new NoWhenBranchMatchedException();
        }
        
        // emit completes without suspending.
        return Unit.INSTANCE;
    }
}
