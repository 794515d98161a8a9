/*
 * Value key of a name, track and position in which a negative track acts as a wildcard in
 * equality.
 */
package valvovia;

import android.text.TextUtils;

import androidx.core.util.ObjectsCompat;

public final class NameIndexKey {
  public final String name;
  public final int track;
  public final int position;

  public NameIndexKey(String name, int track, int position) {
    this.name = name;
    this.track = track;
    this.position = position;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof NameIndexKey)) {
      return false;
    }
    NameIndexKey that = (NameIndexKey) o;
    // The track only takes part when both sides have one.
    if (this.track >= 0 && that.track >= 0) {
      // Both tracks non-negative, so all three fields must match; for example ("a",1,2) and
      // ("a",3,2) differ.
      return TextUtils.equals(name, that.name) && this.track == that.track && this.position == that.position;
    }
    // A negative track on either side is ignored: ("a",-1,2) equals ("a",5,2). TextUtils.equals
    // treats two null names as equal.
    return TextUtils.equals(name, that.name) && this.position == that.position;

  }

  @Override
  public final int hashCode() {
    // Track is left out of the hash so keys equal through the wildcard also hash alike.
    return ObjectsCompat.hash(name, position);
  }
}
