/*
 * Pairs an RTP packet with a long timestamp, both fixed at construction.
 */
package valvovia;

import com.google.android.exoplayer2.source.rtsp.RtpPacket;

public final class TimedRtpPacket {
    public final RtpPacket packet;
    public final long timestamp;

    public TimedRtpPacket(RtpPacket rtpPacket, long timestamp) {
        this.packet = rtpPacket;
        this.timestamp = timestamp;
    }
}
