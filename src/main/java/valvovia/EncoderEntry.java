/*
 * Pairs a data class with the Glide Encoder for that type; both fields are fixed at construction.
 */
package valvovia;

import com.bumptech.glide.load.Encoder;

public final class EncoderEntry<T> {
  public final Class<T> dataClass;
  public final Encoder<T> encoder;

  public EncoderEntry(Class<T> dataClass, Encoder<T> encoder) {
    this.dataClass = dataClass;
    this.encoder = encoder;
  }
}
