/*
 * Forwards text edits to an owner: before a change it calls owner.b().b(), and after a change it
 * calls owner.b().a(). onTextChanged keeps the adapter's inherited behaviour.
 */
package valvovia;

import android.text.Editable;

import com.google.android.material.internal.TextWatcherAdapter;

public final class TextInputWatcher extends TextWatcherAdapter {
    public final com.google.android.material.textfield.b_2 owner;

    public TextInputWatcher(com.google.android.material.textfield.b_2 owner) {
        this.owner = owner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.owner.b().a();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        this.owner.b().b();
    }
}
