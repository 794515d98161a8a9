/*
 * Builds one of four Media3 player components for a Context, chosen by the kind fixed at
 * construction; each get() call creates a new object except for the bandwidth meter.
 */
package valvovia;

import android.content.Context;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.extractor.DefaultExtractorsFactory;

import com.google.common.base.Supplier;

public final class ComponentSupplier implements Supplier {
    public final Context context;
    public final int kind;

    public ComponentSupplier(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        // Kind 0 yields a track selector, 1 the shared bandwidth meter singleton, 2 a renderers
        // factory, and any other value, e.g. 3 or -1, a media source factory backed by default
        // extractors.
        switch (this.kind) {
            case 0:
                Object obj = DefaultTrackSelector.k;
                Context selectorContext = this.context;
                return new DefaultTrackSelector(selectorContext);
            case 1:
                return DefaultBandwidthMeter.getSingletonInstance(this.context);
            case 2:
                Context renderersContext = this.context;
                return new DefaultRenderersFactory(renderersContext);
            default:
                DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                return new DefaultMediaSourceFactory(this.context, extractorsFactory);
        }
    }
}
