/*
 * Parcelable.Creator for SmtaMetadataEntry. createFromParcel builds an entry from the parcel
 * through its two-argument constructor, and newArray returns a typed array of the requested size
 * with null slots.
 */
package valvovia;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry;

public final class SmtaMetadataEntryCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel( Parcel parcel) {
        return new SmtaMetadataEntry(parcel, null);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray( int i) {
        return new SmtaMetadataEntry[i];
    }
}
