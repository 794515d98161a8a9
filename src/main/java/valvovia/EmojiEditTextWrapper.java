/*
 * Adds emoji2 support to one EditText through an EmojiEditTextHelper created for it. Key listeners
 * are wrapped by the helper except NumberKeyListener instances, which pass through as given; input
 * connections are always handed to the helper; and the enabled state comes from the
 * emojiCompatEnabled style attribute.
 */
package valvovia;

import android.content.res.TypedArray;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.appcompat.R;
import androidx.emoji2.viewsintegration.EmojiEditTextHelper;

public final class EmojiEditTextWrapper {
    public final EditText editText;
    public final EmojiEditTextHelper emojiHelper;

    public EmojiEditTextWrapper(EditText editText) {
        this.editText = editText;
        this.emojiHelper = new EmojiEditTextHelper(editText, false);
    }

    /**
     * Same test that filterKeyListener uses to decide whether to wrap a listener.
     */
    public static boolean isNotNumberKeyListener(KeyListener keyListener) {
        return !(keyListener instanceof NumberKeyListener);
    }

    public final KeyListener filterKeyListener(KeyListener keyListener) {
        return !(keyListener instanceof NumberKeyListener) ? this.emojiHelper.getKeyListener(keyListener) : keyListener;
    }

    public final boolean isEmojiEnabled() {
        return this.emojiHelper.isEnabled();
    }

    public final void applyStyleAttributes(AttributeSet attributeSet, int defStyleAttr) {
        EditText editText = this.editText;
        TypedArray obtainStyledAttributes = editText.getContext().obtainStyledAttributes(attributeSet, R.styleable.AppCompatTextView, defStyleAttr, 0);
        // Emoji support stays enabled when the attribute is absent from the resolved style.
        boolean enabled = true;
        try {
            if (obtainStyledAttributes.hasValue(R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                enabled = obtainStyledAttributes.getBoolean(R.styleable.AppCompatTextView_emojiCompatEnabled, true);
            }
        } finally {
            // Recycling in finally releases the TypedArray even if reading the attribute throws.
            obtainStyledAttributes.recycle();
        }
        setEmojiEnabled(enabled);
    }

    public final InputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        return this.emojiHelper.onCreateInputConnection(inputConnection, editorInfo);
    }

    public final void setEmojiEnabled(boolean enabled) {
        this.emojiHelper.setEnabled(enabled);
    }
}
