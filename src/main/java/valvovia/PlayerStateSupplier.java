/*
 * A Guava Supplier that, on each get, calls one of four static SimpleBasePlayer methods with the
 * stored state and flag. Variant 0 calls A, 1 calls O, 2 calls e, and any other value G. Nothing
 * is cached, so each get repeats the call.
 */
package valvovia;

import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.common.base.Supplier;

public final class PlayerStateSupplier implements Supplier {
    public final int variant;
    public final SimpleBasePlayer.State state;
    public final boolean value;

    public PlayerStateSupplier(SimpleBasePlayer.State state, boolean value, int variant) {
        this.variant = variant;
        this.state = state;
        this.value = value;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.variant) {
            case 0:
                return SimpleBasePlayer.A(this.state, this.value);
            case 1:
                return SimpleBasePlayer.O(this.state, this.value);
            case 2:
                return SimpleBasePlayer.e(this.state, this.value);
            default:
                return SimpleBasePlayer.G(this.state, this.value);
        }
    }
}
