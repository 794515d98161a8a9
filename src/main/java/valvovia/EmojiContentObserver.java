/*
 * ContentObserver that calls b() on its initializer for each reported change, ignoring selfChange
 * and the URI. The Handler given to the constructor decides which thread runs onChange.
 */
package valvovia;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class EmojiContentObserver extends ContentObserver {
    public final androidx.emoji2.text.j_2 initializer;

    public EmojiContentObserver(final androidx.emoji2.text.j_2 initializer, final Handler handler) {
        this.initializer = initializer;
        super(handler);
    }

    @Override
    public final void onChange(final boolean selfChange, final Uri uri) {
        this.initializer.b();
    }
}
