/*
 * Parcelable creator picked by type. Type 0 builds PlaybackStateCompat objects and arrays, and any
 * other value builds Requirements from a single int read from the parcel.
 */
package valvovia;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.exoplayer.scheduler.Requirements;
import androidx.media3.session.legacy.PlaybackStateCompat;

public final class ParcelableFactory implements Parcelable.Creator {

    public final int type;

    public ParcelableFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                return new PlaybackStateCompat(parcel);
            // Every non-zero type, negative ones included, lands here.
            default:
                return new Requirements(parcel.readInt());
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new PlaybackStateCompat[i];
            // Must match createFromParcel's choice for the same type.
            default:
                return new Requirements[i];
        }
    }
}
