/*
 * Runs one of two PlayerControlView actions as a Runnable, picked by kind at construction: 0 calls
 * the static PlayerControlView.a with the view, and any other value calls hide() on it.
 */
package valvovia;

import com.google.android.exoplayer2.ui.PlayerControlView;

public final class PlayerControlRunnable implements Runnable {

  public final int kind;
  public final PlayerControlView playerControlView;

  public PlayerControlRunnable(PlayerControlView playerControlView, int i) {
    this.kind = i;
    this.playerControlView = playerControlView;
  }

  @Override // java.lang.Runnable
  public final void run() {
    switch (this.kind) {
      case 0:
        PlayerControlView.a(this.playerControlView);
        return;
      default:
        this.playerControlView.hide();
        return;
    }
  }
}
