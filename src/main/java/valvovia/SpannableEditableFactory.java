/*
 * Builds Editables through emoji2's SpannableBuilder when a spannable class has been set, and
 * otherwise through the platform's default factory.
 */
package valvovia;

import android.text.Editable;

import androidx.emoji2.text.SpannableBuilder;

public final class SpannableEditableFactory extends Editable.Factory {
    public static volatile SpannableEditableFactory instance;
    public static final Object lock = new Object();
    public static Class spannableClass;

    @Override // android.text.Editable.Factory
    public final Editable newEditable(CharSequence charSequence) {
        // Read once into a local so the null check and the create call use the same value.
        Class cls = spannableClass;
        if (cls != null) {
            return SpannableBuilder.create(cls, charSequence);
        }
        return super.newEditable(charSequence);
    }
}
