/*
 * Guava Supplier that defers a call to DefaultMediaSourceFactory.a, passing the stored contentType
 * and dataSourceFactory each time get is called.
 */
package valvovia;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.google.common.base.Supplier;

public final class MediaSourceSupplier implements Supplier {
    /**
     * Class handed to DefaultMediaSourceFactory.a together with the factory.
     */
    public final Class contentType;
    public final DataSource.Factory dataSourceFactory;
    public final int kind ;

    public MediaSourceSupplier(Class cls, DataSource.Factory factory, int kind) {
        this.kind = kind;
        this.contentType = cls;
        this.dataSourceFactory = factory;
    }

    @Override // com.google.common.base.Supplier, java.util.function.Supplier
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Nothing is cached here; each get call reaches DefaultMediaSourceFactory.a again
                // with the same two arguments.
                return DefaultMediaSourceFactory.a(this.contentType, this.dataSourceFactory);
            case 1:
                return DefaultMediaSourceFactory.a(this.contentType, this.dataSourceFactory);
            default:
                return DefaultMediaSourceFactory.a(this.contentType, this.dataSourceFactory);
        }
    }
}
