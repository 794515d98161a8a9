/*
 * No-argument action that reads a callback from a Compose State at call time and applies it to a
 * Media3Player, with mode choosing the action. Modes 0 and 2 report a signed seek increment to the
 * callback and then seek the player back or forward. Mode 1 and any other mode pass the player
 * itself to the callback. Because getValue is read inside invoke, each call uses the newest
 * callback in the state.
 */
package valvovia;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import one.premier.features.shorts.businesslayer.player.Media3Player;

public final class PlayerSeekAction implements Function0 {
    public final int mode;
    public final State controllerStateHolder;
    public final Media3Player player;

    public PlayerSeekAction(State controllerStateHolder, Media3Player player, int mode) {
        this.mode = mode;
        this.controllerStateHolder = controllerStateHolder;
        this.player = player;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                Function1 onSeek = (Function1) this.controllerStateHolder.getValue();
                Media3Player media3Player = this.player;
                // The back increment is negated and turned into a float before seeking, e.g. a
                // 10000 ms increment reports -10000.0; the callback runs before seekBack.
                onSeek.invoke(-(float) media3Player.getPlayer().getSeekBackIncrement());
                media3Player.getPlayer().seekBack();
                return Unit.INSTANCE;
            }
            case 1: {
                ((Function1) this.controllerStateHolder.getValue()).invoke(this.player);
                return Unit.INSTANCE;
            }
            case 2: {
                Function1 onSeek = (Function1) this.controllerStateHolder.getValue();
                Media3Player media3Player = this.player;
                // The forward increment is reported as a positive float before seekForward runs.
                onSeek.invoke((float) media3Player.getPlayer().getSeekForwardIncrement());
                media3Player.getPlayer().seekForward();
                return Unit.INSTANCE;
            }
            default: {
                Media3Player media3Player = this.player;
                ((Function1) this.controllerStateHolder.getValue()).invoke(media3Player);
                return Unit.INSTANCE;
            }
        }
    }
}
