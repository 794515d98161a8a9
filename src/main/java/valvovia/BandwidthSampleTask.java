/*
 * Runnable that stores one bandwidth sample, made of elapsed milliseconds, a byte count and a
 * bitrate. When run, it passes those three values in that order to onBandwidthSample on the
 * listener's b field.
 */
package valvovia;

public final class BandwidthSampleTask implements Runnable {
    public final androidx.media3.exoplayer.upstream.a_2 listener;
    public final int elapsedMs;
    public final long bytes;
    public final long bitrate;

    public BandwidthSampleTask(final androidx.media3.exoplayer.upstream.a_2 listener, final int elapsedMs, final long bytes, final long bitrate) {
        this.listener = listener;
        this.elapsedMs = elapsedMs;
        this.bytes = bytes;
        this.bitrate = bitrate;
    }

    @Override
    public final void run() {
        final long bitrate = this.bitrate;
        this.listener.b.onBandwidthSample(this.elapsedMs, this.bytes, bitrate);
    }
}
