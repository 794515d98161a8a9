/*
 * Wraps an EditText's InputConnection so delete requests from the keyboard first go through
 * emoji2's delete helper, which can remove whole emoji. Only when the helper reports it did not
 * handle a request is that request forwarded to the wrapped connection.
 */
package valvovia;

import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.emoji2.viewsintegration.EmojiInputConnection$EmojiCompatDeleteHelper;

public final class EmojiAwareInputConnection extends InputConnectionWrapper {
    public final EmojiInputConnection$EmojiCompatDeleteHelper deleteHelper;
    public final TextView textView;

    public EmojiAwareInputConnection(EditText editText, InputConnection inputConnection, EditorInfo editorInfo) {
        // false marks the wrapper immutable, so setTarget cannot swap the wrapped connection.
        super(inputConnection, false);
        EmojiInputConnection$EmojiCompatDeleteHelper emojiInputConnection$EmojiCompatDeleteHelper = new EmojiInputConnection$EmojiCompatDeleteHelper();
        this.textView = editText;
        this.deleteHelper = emojiInputConnection$EmojiCompatDeleteHelper;
        // The helper records its settings in the EditorInfo the editor passes on to the keyboard.
        emojiInputConnection$EmojiCompatDeleteHelper.updateEditorInfoAttrs(editorInfo);
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // The Editable is fetched on each call so the helper sees current text; the final false
        // means the lengths count UTF-16 units.
        Editable editableText = this.textView.getEditableText();
        return this.deleteHelper.handleDeleteSurroundingText(this, editableText, beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        Editable editableText = this.textView.getEditableText();
        // Same path with true, so the lengths count code points.
        return this.deleteHelper.handleDeleteSurroundingText(this, editableText, beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
