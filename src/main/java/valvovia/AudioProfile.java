/*
 * Describes an audio format together with the channel masks it supports and the largest channel
 * count among them, and compares by format, count and masks. The default profile is chosen once,
 * when the class loads, from the platform API level.
 */
package valvovia;

import android.os.Build;

import androidx.media3.common.util.Util;

import com.google.common.collect.ImmutableSet;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class AudioProfile {
    public static final AudioProfile DEFAULT;
    public final ImmutableSet channelMasks;
    public final int format;
    public final int maxChannelCount;

    static {
        AudioProfile audioProfile;
        // On API 33 and later the default holds the channel configurations for 1 through 10
        // channels with format 2. Earlier versions get no masks and a fixed maximum of 10
        // channels.
        if (Build.VERSION.SDK_INT >= 33) {
            ImmutableSet.Builder builder = new ImmutableSet.Builder();
            for (int i = 1; i <= 10; i++) {
                builder.add(Integer.valueOf(Util.getAudioTrackChannelConfig(i)));
            }
            audioProfile = new AudioProfile(builder.build(), 2);
        } else {
            audioProfile = new AudioProfile(2, 10);
        }
        DEFAULT = audioProfile;
    }

    public AudioProfile(Set set, int format) {
        this.format = format;
        this.channelMasks = ImmutableSet.copyOf(set);
        Iterator it = this.channelMasks.iterator();
        int maxChannels = 0;
        while (it.hasNext()) {
            // Each set bit in a mask is one channel, so a set holding masks with 2 and 6 bits set
            // gives a maximum of 6. An empty set leaves the maximum at 0.
            maxChannels = Math.max(maxChannels, Integer.bitCount(((Integer) it.next()).intValue()));
        }
        this.maxChannelCount = maxChannels;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioProfile)) {
            return false;
        }
        AudioProfile audioProfile = (AudioProfile) obj;
        return this.format == audioProfile.format && this.maxChannelCount == audioProfile.maxChannelCount && Objects.equals(this.channelMasks, audioProfile.channelMasks);
    }

    public final int hashCode() {
        // Uses the usual multiply-by-31 chain over format, maximum and mask set, and a null set
        // adds 0.
        int i = ((this.format * 31) + this.maxChannelCount) * 31;
        ImmutableSet immutableSet = this.channelMasks;
        return i + (immutableSet == null ? 0 : immutableSet.hashCode());
    }

    public final String toString() {
        return "AudioProfile[format=" + this.format + ", maxChannelCount=" + this.maxChannelCount + ", channelMasks=" + this.channelMasks + "]";
    }

    /**
     * Leaves channelMasks null, which both hashCode and equals handle. The maximum is taken as
     * given rather than derived from masks.
     */
    public AudioProfile(int format, int maxChannelCount) {
        this.format = format;
        this.maxChannelCount = maxChannelCount;
        this.channelMasks = null;
    }
}
