/*
 * Turns each copy-to-clipboard view effect into a clipboard write through the copy helper,
 * resolving label and text against the stored context; other effects are ignored.
 */
package one.premier.ui.about.handheld.impl.ui.view;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import one.premier.ui.about.handheld.impl.ui.view.helpers.CopyToClipboardKt;

// Copies label and text to the clipboard for each CopyToClipboard effect.
public final class ClipboardEffectCollector implements FlowCollector {
    public final Context context;

    public ClipboardEffectCollector(Context context) {
        this.context = context;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Any other value, null included, skips the clipboard and goes straight to the Unit
        // return.
        if (value instanceof AboutViewEffect.CopyToClipboard) {
            AboutViewEffect.CopyToClipboard copy = (AboutViewEffect.CopyToClipboard) value;
            Context context = this.context;
            // Label and text are resolved with the same context before the helper receives them,
            // along with the effect's show-copied flag.
            CopyToClipboardKt.copyToClipboard(context, copy.getLabel().toCharSequence(context), copy.getText().toCharSequence(context), copy.getShowCopiedText());
        }
        return Unit.INSTANCE;
    }
}
