/*
 * Produces an object from one stored RenderersFactory by calling one of four static
 * ExoPlayer.Builder methods, chosen by type on each get. Every get calls the method again, so
 * nothing is cached here. Any type other than 0, 1 or 2 goes to q.
 */
package valvovia;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.common.base.Supplier;

public final class ExoPlayerBuilderSupplier implements Supplier {
    public final int type;
    public final RenderersFactory renderersFactory;

    public ExoPlayerBuilderSupplier(RenderersFactory renderersFactory, int i) {
        this.type = i;
        this.renderersFactory = renderersFactory;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        int i = this.type;
        RenderersFactory renderersFactory = this.renderersFactory;
        switch (i) {
            case 0:
                // The same factory instance is passed to every call this supplier makes.
                return ExoPlayer.Builder.h(renderersFactory);
            case 1:
                return ExoPlayer.Builder.f(renderersFactory);
            case 2:
                return ExoPlayer.Builder.v(renderersFactory);
            default:
                return ExoPlayer.Builder.q(renderersFactory);
        }
    }
}
