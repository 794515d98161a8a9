/*
 * Loads a manifest as a background task: doWork reads the data span from the data source and
 * parses it with the downloader's manifest parser, returning the parsed result.
 */
package valvovia;

import com.google.android.exoplayer2.offline.FilterableManifest;
import com.google.android.exoplayer2.offline.SegmentDownloader;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.util.RunnableFutureTask;

import java.io.IOException;

public final class ManifestLoadTask extends RunnableFutureTask {
    public final SegmentDownloader downloader;
    public final DataSource dataSource;
    public final DataSpec dataSpec;

    public ManifestLoadTask(SegmentDownloader downloader, DataSource dataSource, DataSpec dataSpec) {
        super();
        this.downloader = downloader;
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
    }

    @Override
    public final Object doWork() throws IOException {
        // The cast to FilterableManifest means a parser yielding any other type fails here with
        // ClassCastException.
        return (FilterableManifest) ParsingLoadable.load(this.dataSource, this.downloader.manifestParser, this.dataSpec, 4);
    }
}
