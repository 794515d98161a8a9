/*
 * Wraps an optional TransformationMethod so text passes first through that delegate and then
 * through EmojiCompat, with focus changes forwarded to the delegate.
 */
package valvovia;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTransformationMethod implements TransformationMethod {
    public final TransformationMethod delegate;

    public EmojiTransformationMethod(TransformationMethod transformationMethod) {
        this.delegate = transformationMethod;
    }

    @Override // android.text.method.TransformationMethod
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // In a layout editor preview the text comes back untouched, skipping both the delegate and
        // emoji processing.
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            charSequence = transformationMethod.getTransformation(charSequence, view);
        }
        // Emoji processing runs only when EmojiCompat's load state is 1, LOAD_STATE_SUCCEEDED;
        // before that, or for null text, the delegate's output is returned as is.
        return (charSequence != null && EmojiCompat.get().getLoadState() == 1) ? EmojiCompat.get().process(charSequence) : charSequence;
    }

    @Override // android.text.method.TransformationMethod
    public final void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, z, i, rect);
        }
    }
}
