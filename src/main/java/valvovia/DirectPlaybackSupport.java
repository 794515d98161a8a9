/*
 * Asks the platform which audio formats it can play directly, without decoding in the app. One
 * method tries each candidate encoding at 48000 Hz with channel mask 12 and collects those that
 * pass, always adding encoding 2 at the end. The other method tries channel counts from 10 down to
 * 1 for a given encoding and rate, and returns the first count that passes.
 */
package valvovia;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Build;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.audio.AudioCapabilities;

import com.google.common.collect.ImmutableList;

import java.util.Iterator;

public abstract class DirectPlaybackSupport {
    /**
     * Each integer key of AudioCapabilities.d is probed only when the device's SDK level reaches
     * the level that introduced that encoding, so encodings newer than the device are skipped
     * without asking the platform.
     */
    public static ImmutableList getDirectPlaybackEncodings(AudioAttributes audioAttributes) {
        ImmutableList.Builder builder = ImmutableList.builder();
        Iterator it = AudioCapabilities.d.keySet().iterator();
        while (true) {
            if (it.hasNext()) {
                int intValue = ((Integer) it.next()).intValue();
                // channel mask 12 is stereo output
                if (Build.VERSION.SDK_INT >= Util.getApiLevelThatAudioFormatIntroducedAudioEncoding(intValue) && AudioTrack.isDirectPlaybackSupported(new AudioFormat.Builder().setChannelMask(12).setEncoding(intValue).setSampleRate(48000).build(), audioAttributes.getPlatformAudioAttributes())) {
                    builder.add(Integer.valueOf(intValue));
                }
            } else {
                // encoding 2 is 16-bit PCM
                builder.add(2);
                // Encoding 2 is appended after the loop whether or not it passed. If it was also a
                // key and passed the check, the list holds it twice, because ImmutableList keeps
                // duplicates.
                return builder.build();
            }
        }
    }

    public static int findSupportedChannelCount(int encoding, int sampleRate, AudioAttributes audioAttributes) {
        // Counting down means the first match is the highest supported count; if only 8 and 2
        // channels pass, 8 is returned.
        for (int channelCount = 10; channelCount > 0; channelCount--) {
            int audioTrackChannelConfig = Util.getAudioTrackChannelConfig(channelCount);
            // Counts that have no channel mask, where getAudioTrackChannelConfig returns 0, are
            // skipped without being probed.
            if (audioTrackChannelConfig != 0 && AudioTrack.isDirectPlaybackSupported(new AudioFormat.Builder().setEncoding(encoding).setSampleRate(sampleRate).setChannelMask(audioTrackChannelConfig).build(), audioAttributes.getPlatformAudioAttributes())) {
                return channelCount;
            }
        }
        // A result of 0 means that no count from 1 to 10 passed.
        return 0;
    }
}
