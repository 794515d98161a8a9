/*
 * Adapts a TextView to EmojiCompat through an EmojiTextViewDelegate, passing each call to the
 * delegate only when EmojiCompat.isConfigured() reports true. Otherwise filters and transformation
 * methods are returned unchanged, and setAllCaps and refresh do nothing.
 */
package valvovia;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTextViewWrapper extends ChannelReceiveLoop {
    public final EmojiTextViewDelegate helper;

    public EmojiTextViewWrapper(TextView textView) {
        this.helper = new EmojiTextViewDelegate(textView);
    }

    @Override // valvovia.ChannelReceiveLoop
    public final InputFilter[] getFilters(InputFilter[] filters) {
        // When EmojiCompat is not configured, the same array instance is returned.
        return !EmojiCompat.isConfigured() ? filters : this.helper.getFilters(filters);
    }

    @Override // valvovia.ChannelReceiveLoop
    public final boolean isEnabled() {
        // Reads the stored flag whether or not EmojiCompat is configured.
        return this.helper.enabled;
    }

    @Override // valvovia.ChannelReceiveLoop
    public final void setAllCaps(boolean allCaps) {
        if (EmojiCompat.isConfigured()) {
            this.helper.setAllCaps(allCaps);
        }
    }

    @Override // valvovia.ChannelReceiveLoop
    public final void setEnabled(boolean enabled) {
        // Without EmojiCompat the flag is only stored on the delegate, so isEnabled still reports
        // it and no delegate logic runs.
        if (!EmojiCompat.isConfigured()) {
            this.helper.enabled = enabled;
        } else {
            this.helper.setEnabled(enabled);
        }
    }

    @Override // valvovia.ChannelReceiveLoop
    public final void refresh() {
        if (!EmojiCompat.isConfigured()) {
            return;
        }
        this.helper.refresh();
    }

    @Override // valvovia.ChannelReceiveLoop
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        return !EmojiCompat.isConfigured() ? transformationMethod : this.helper.wrapTransformationMethod(transformationMethod);
    }
}
