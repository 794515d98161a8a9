/*
 * Mutable audio options on top of AbstractSetting, with a fixed ascending table of four sample
 * rates.
 */
package valvovia;

public final class AudioSettings extends AbstractSetting {
    public static final int[] SAMPLE_RATES = {5512, 11025, 22050, 44100};
    public boolean compressed;
    public boolean dualChannel;
    public int sampleRateIndex;

    public AudioSettings(Object obj) {
        super(obj);
    }
}
