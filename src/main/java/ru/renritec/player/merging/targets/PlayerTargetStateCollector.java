/*
 * Reacts to every emitted player target state the same way: if the manager's isPlayerPrepared flag
 * is set, it clears the flag and calls prepare on the manager's merging player. The flag and the
 * player reference are both read from the shared manager.
 */
package ru.renritec.player.merging.targets;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import ru.renritec.player.merging.MergingPlayerImpl;

/**
 * On each target state, prepares the underlying {@link MergingPlayerImpl}
 * once if the manager's flag is set.
 */
public final class PlayerTargetStateCollector implements FlowCollector {
    public final PlayerTargetsManager manager;

    public PlayerTargetStateCollector(PlayerTargetsManager manager) {
        this.manager = manager;
    }

    @Override
    public Object emit(Object o, Continuation continuation) {
        PlayerTargetsManager.PlayerTargetState state = (PlayerTargetsManager.PlayerTargetState) o;
        if (manager.isPlayerPrepared) {
            // The flag is cleared before prepare runs, and even when mergingPlayer is null. Later
            // emissions skip this block until the manager sets the flag again.
            manager.isPlayerPrepared = false;
            MergingPlayerImpl mergingPlayer = manager.mergingPlayer;
            if (mergingPlayer != null) {
                mergingPlayer.prepare();
            }
        }

        // Returning Unit directly means emit never suspends.
        return Unit.INSTANCE;
    }
}
