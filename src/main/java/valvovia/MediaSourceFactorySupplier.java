/*
 * Supplies the media source factory for playback. A factory assigned to mediaSourceFactory is
 * returned as is. Otherwise a memoized default factory is built once and, on each get, pointed at
 * a cache-backed data source when cache is set.
 */
package valvovia;

import android.content.Context;

import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class MediaSourceFactorySupplier implements Supplier {
    public final Context context;
    public final Supplier defaultFactorySupplier;
    public Cache cache;
    public MediaSource.Factory mediaSourceFactory;

    public MediaSourceFactorySupplier(Context context) {
        this.context = context;
        // Memoizing runs MediaFactoryProvider at most once, so every get without a preset factory
        // returns the same DefaultMediaSourceFactory instance.
        this.defaultFactorySupplier = Suppliers.memoize(new MediaFactoryProvider(context, 3));
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        // A preset factory wins; otherwise the shared default factory reads through the cache when one is set.
        if (this.mediaSourceFactory == null) {
            DefaultMediaSourceFactory defaultMediaSourceFactory = (DefaultMediaSourceFactory) this.defaultFactorySupplier.get();
            Cache cache = this.cache;
            if (cache != null) {
                // Runs on every get while a cache is set and replaces the data source factory each
                // time; the null sink factory disables cache writes, so the cache is only read.
                defaultMediaSourceFactory.setDataSourceFactory(new CacheDataSource.Factory().setUpstreamDataSourceFactory(new DefaultDataSource.Factory(this.context)).setCache(cache).setCacheWriteDataSinkFactory(null));
            }
            return defaultMediaSourceFactory;
        }
        return this.mediaSourceFactory;
    }
}
