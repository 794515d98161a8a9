/*
 * Loads the whole resource described by dataSpec into memory through a StatsDataSource that counts
 * bytes read. load reads into data until end of input, growing the buffer as it fills, and closes
 * the source in a finally block.
 */
package valvovia;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceUtil;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.StatsDataSource;

import java.io.IOException;
import java.util.Arrays;

public final class DataLoadable implements Loader.Loadable {
    public final DataSpec dataSpec;
    /**
     * May be longer than the content; after load, the valid prefix length is
     * dataSource.getBytesRead().
     */
    public byte[] data;
    public final StatsDataSource dataSource;
    public final long loadEventId = LoadEventInfo.getNewId();

    public DataLoadable(DataSource dataSource, DataSpec dataSpec) {
        this.dataSpec = dataSpec;
        this.dataSource = new StatsDataSource(dataSource);
    }

    @Override // com.google.android.exoplayer2.upstream.Loader.Loadable
    public final void cancelLoad() {
    }

    @Override // com.google.android.exoplayer2.upstream.Loader.Loadable
    public final void load() throws IOException {
        StatsDataSource statsDataSource = this.dataSource;
        // The byte count is the write offset into data, so it must restart at zero for each load.
        statsDataSource.resetBytesRead();
        try {
            statsDataSource.open(this.dataSpec);
            int readResult = 0;
            while (readResult != -1) {
                int bytesRead = (int) statsDataSource.getBytesRead();
                byte[] buffer = this.data;
                if (buffer == null) {
                    // The buffer starts at 1024 bytes and doubles when full: 1024 bytes read grow
                    // it to 2048, and 2048 grow it to 4096.
                    this.data = new byte[1024];
                } else if (bytesRead == buffer.length) {
                    this.data = Arrays.copyOf(buffer, buffer.length * 2);
                }
                byte[] target = this.data;
                readResult = statsDataSource.read(target, bytesRead, target.length - bytesRead);
            }
        } finally {
            DataSourceUtil.closeQuietly(statsDataSource);
        }
    }
}
