/*
 * Relays seek bar events to its preference. A user move either goes straight to g or only shows
 * progress plus V in the text view a0. Y is true while a touch is being tracked, and releasing the
 * bar calls g when progress plus V differs from U.
 */
package valvovia;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.preference.SeekBarPreference;

public final class SeekBarPreferenceListener implements SeekBar.OnSeekBarChangeListener {
    public final SeekBarPreference preference;

    public SeekBarPreferenceListener(SeekBarPreference seekBarPreference) {
        this.preference = seekBarPreference;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        SeekBarPreference seekBarPreference = this.preference;
        // A user change goes to g when d0 is set or no touch is being tracked; otherwise only the
        // label updates, so progress 4 with V 10 shows 14.
        if (z && (seekBarPreference.d0 || !seekBarPreference.Y)) {
            seekBarPreference.g(seekBar);
            return;
        }
        // Only refresh the label while the value is not committed yet
        int i2 = i + seekBarPreference.V;
        TextView textView = seekBarPreference.a0;
        if (textView != null) {
            textView.setText(String.valueOf(i2));
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.preference.Y = true;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        SeekBarPreference seekBarPreference = this.preference;
        seekBarPreference.Y = false;
        // Skips g when the released position already equals U, so a touch that ends where it
        // started changes nothing.
        if (seekBar.getProgress() + seekBarPreference.V != seekBarPreference.U) {
            seekBarPreference.g(seekBar);
        }
    }
}
