/*
 * Loads a progressive stream for its owning period, feeding bytes to an extractor and splitting
 * out ICY metadata when the server declares it. Each pass of load opens the source at the saved
 * position and stores the parsed ICY headers in the owner's u. It then initialises the extractor
 * and reads until the extractor asks for a seek, ends or fails, or the load is canceled. The input
 * position reached is saved so the next pass reopens there. Metadata blocks arrive through
 * onIcyMetadata and are written as samples to a separate track.
 */
package valvovia;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;
import com.google.android.exoplayer2.source.IcyDataSource$Listener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.SampleQueue;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceUtil;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.StatsDataSource;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ConditionVariable;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;
import java.io.InterruptedIOException;

public final class IcyStreamLoader implements Loader.Loadable, IcyDataSource$Listener {
    /**
     * Volatile so a cancelLoad from another thread stops both read loops.
     */
    public volatile boolean loadCanceled;
    public long seekTimeUs;
    /**
     * Set only when a metadata interval is present; onIcyMetadata fails its null check otherwise.
     */
    public SampleQueue icyTrackOutput;
    public boolean seenIcyMetadata;
    public final com.google.android.exoplayer2.source.o period;
    public final Uri uri;
    public final StatsDataSource dataSource;
    public final ProgressiveMediaExtractor mediaExtractor;
    public final com.google.android.exoplayer2.source.o extractorOutput;
    public final ConditionVariable loadCondition;
    /**
     * Offset the next pass opens from; the extractor writes it when requesting a seek, and load
     * writes the reached position between passes.
     */
    public final PositionHolder positionHolder;
    /**
     * Starts true so the first opened source seeks the extractor to seekTimeUs; cleared once
     * applied.
     */
    public boolean pendingExtractorSeek;
    public final long loadTaskId;
    public DataSpec dataSpec;

    public IcyStreamLoader(com.google.android.exoplayer2.source.o period, Uri uri, DataSource dataSource, ProgressiveMediaExtractor progressiveMediaExtractor, com.google.android.exoplayer2.source.o extractorOutput, ConditionVariable conditionVariable) {
        this.period = period;
        this.uri = uri;
        this.dataSource = new StatsDataSource(dataSource);
        this.mediaExtractor = progressiveMediaExtractor;
        this.extractorOutput = extractorOutput;
        this.loadCondition = conditionVariable;
        this.positionHolder = new PositionHolder();
        this.pendingExtractorSeek = true;
        this.loadTaskId = LoadEventInfo.getNewId();
        this.dataSpec = buildDataSpec(0L);
    }

    /**
     * Only the position varies between calls; URI, key, flags and headers are fixed.
     */
    public final DataSpec buildDataSpec(long position) {
        return new DataSpec.Builder().setUri(this.uri).setPosition(position).setKey(this.period.j).setFlags(6).setHttpRequestHeaders(com.google.android.exoplayer2.source.o.P).build();
    }

    @Override // com.google.android.exoplayer2.upstream.Loader.Loadable
    public final void cancelLoad() {
        this.loadCanceled = true;
    }

    @Override // com.google.android.exoplayer2.upstream.Loader.Loadable
    public final void load() throws IOException {
        // Extractor result: 0 keeps reading, 1 means a seek was requested through positionHolder,
        // and any other value ends both loops.
        int readResult = 0;
        while (readResult == 0 && !this.loadCanceled) {
            try {
                long position = this.positionHolder.position;
                DataSpec spec = this.dataSpec = buildDataSpec(position);
                long length = this.dataSource.open(spec);
                // A known length becomes an absolute end offset, e.g. position 1000 plus 5000
                // remaining gives 6000.
                if (length != -1L) {
                    length += position;
                    com.google.android.exoplayer2.source.o owner = this.period;
                    owner.s.post(new PeriodRunnable(owner, 2));
                }
                this.period.u = IcyHeaders.parse(this.dataSource.getResponseHeaders());
                StatsDataSource statsDataSource = this.dataSource;
                IcyHeaders icyHeaders = this.period.u;
                int metadataInterval;
                DataReader reader;
                // Only a metadata interval other than -1 wraps the reader, making this loader its
                // listener and creating the ICY track.
                if (icyHeaders != null && (metadataInterval = icyHeaders.metadataInterval) != -1) {
                    reader = new IcyDataReader(statsDataSource, metadataInterval, this);
                    (this.icyTrackOutput = this.period.h(new TrackKey(0, true))).format(com.google.android.exoplayer2.source.o.Q);
                } else {
                    reader = statsDataSource;
                }
                this.mediaExtractor.init(reader, this.uri, this.dataSource.getResponseHeaders(), position, length, this.extractorOutput);
                if (this.period.u != null) {
                    this.mediaExtractor.disableSeekingOnMp3Streams();
                }
                // Applied on the first successful init only, so later reopens keep the position
                // the extractor chose.
                if (this.pendingExtractorSeek) {
                    this.mediaExtractor.seek(position, this.seekTimeUs);
                    this.pendingExtractorSeek = false;
                }
                while (readResult == 0 && !this.loadCanceled) {
                    try {
                        // An interrupt becomes InterruptedIOException because load may only throw
                        // IOException.
                        this.loadCondition.block();
                    } catch (InterruptedException e) {
                        throw new InterruptedIOException();
                    }
                    readResult = this.mediaExtractor.read(this.positionHolder);
                    long currentInputPosition = this.mediaExtractor.getCurrentInputPosition();
                    // Once input runs more than the owner's k bytes past the checkpoint, the
                    // condition is closed so the next block waits, r is posted and the checkpoint
                    // advances; with k at 1000 and position 0, input at 1001 triggers this.
                    if (currentInputPosition > this.period.k + position) {
                        this.loadCondition.close();
                        com.google.android.exoplayer2.source.o owner = this.period;
                        owner.s.post(owner.r);
                        position = currentInputPosition;
                    }
                }
            } catch (Throwable e) {
                // Progress is saved unless a seek was just requested, then the source is closed
                // before rethrowing.
                if (readResult != 1 && this.mediaExtractor.getCurrentInputPosition() != -1L) {
                    this.positionHolder.position = this.mediaExtractor.getCurrentInputPosition();
                }
                DataSourceUtil.closeQuietly(this.dataSource);
                throw e;
            }
            // A seek request resets the result so the outer loop reopens at the extractor's chosen
            // position.
            if (readResult == 1) {
                readResult = 0;
            } else if (this.mediaExtractor.getCurrentInputPosition() != -1L) {
                this.positionHolder.position = this.mediaExtractor.getCurrentInputPosition();
            }
            DataSourceUtil.closeQuietly(this.dataSource);
        }
    }

    @Override // com.google.android.exoplayer2.source.IcyDataSource.Listener
    public final void onIcyMetadata(ParsableByteArray parsableByteArray) {
        // The first sample is stamped at seekTimeUs; later ones use the owner's c(true) but never
        // fall earlier than seekTimeUs.
        long timeUs = !this.seenIcyMetadata ? this.seekTimeUs : Math.max(this.period.c(true), this.seekTimeUs);
        int bytesLeft = parsableByteArray.bytesLeft();
        TrackOutput trackOutput = Assertions.checkNotNull(this.icyTrackOutput);
        trackOutput.sampleData(parsableByteArray, bytesLeft);
        // The whole remaining block becomes one sample with flag 1.
        trackOutput.sampleMetadata(timeUs, 1, bytesLeft, 0, null);
        this.seenIcyMetadata = true;
    }
}
