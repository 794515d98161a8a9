package valvovia;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

import net.bytebuddy.jar.asm.Attribute;

/**
 * Reads variable length EBML integers.
 */
public final class VarIntReader {

  public int count;
  public Object buffer;

  /**
   * Only type 4 gives the media3 buffer that readVarInt casts to. Every other type gives the
   * ExoPlayer 2 buffer that readVarIntLegacy needs. Eight bytes hold the start byte plus up to
   * seven extra bytes.
   */
  public VarIntReader(int type) {
    switch (type) {
      case 4: {
        buffer = new ParsableByteArray(8);
        break;
      }
      default: {
        buffer = new com.google.android.exoplayer2.util.ParsableByteArray(8);
        break;
      }
    }
  }

  public VarIntReader(final UnwrappedType asmType, int dimensions) {
    buffer = asmType;
    count = dimensions;
  }

  public VarIntReader(final int typeSort, final BufferEntry valueBuffer) {
    this.count = typeSort;
    buffer = new BufferEntry[] {valueBuffer};
  }
  /**
   * Adds the given attribute to {@link #buffer}.
   *
   * @param attribute an attribute to add.
   */
  public void addAttributes(final Attribute attribute) {
    Attribute currentAttribute = attribute;
    while (currentAttribute != null) {
      String attrType = currentAttribute.type;

      // Skip the attribute if one of the same type is already stored.
      boolean found = false;
      // Here count is the number of filled slots in the array.
      for (int i = 0; i < count; ++i) {
        if (((Attribute[]) buffer)[i].type.equals(attrType)) {
          found = true;
          break;
        }
      }
      if (!found) {

        // Grow the array when it is full, then append the attribute.
        if (count >= ((Attribute[]) buffer).length) {
          // The array grows by 6 slots at a time. For example, a full array of length 6 becomes
          // length 12.
          Attribute[] newAttributes = new Attribute[((Attribute[]) buffer).length + 6];
          System.arraycopy(((Attribute[]) buffer), 0, newAttributes, 0, count);
          buffer = newAttributes;
        }

        ((Attribute[]) buffer)[count++] = currentAttribute;
      }
      // Walks the linked chain, so every attribute after the given one is also offered.
      currentAttribute = currentAttribute.b;
    }
  }

  /**
   * Peeks a variable-length unsigned integer from the given {@link ExtractorInput}.
   *
   * <p>The integer consists of a start code byte followed by zero or more code bytes.
   *
   * @param input The {@link ExtractorInput} from which to read.
   * @return The integer value with the length marker bit removed, or {@link Long#MIN_VALUE} if
   *     the first byte is zero.
   */
  public long readVarInt(ExtractorInput input) throws IOException {
    ParsableByteArray buffer = (androidx.media3.common.util.ParsableByteArray) this.buffer;
    input.peekFully(buffer.getData(), /* offset= */ 0, /* length= */ 1);
    long firstByte = buffer.getData()[0] & 0xFF;
    // A zero byte has no marker bit, so the mask loop below would never stop.
    if (firstByte == 0) {
      return Long.MIN_VALUE;
    }
    int startCodeMask = 0x80;
    int extraBytes = 0;
    // Counts leading zero bits. Each zero adds one byte after the start byte.
    while ((firstByte & startCodeMask) == 0) {
      startCodeMask = startCodeMask >> 1;
      extraBytes++;
    }
    firstByte = firstByte & (~startCodeMask);
    // The bytes are only peeked, so the input position does not move. count keeps a running total
    // of peeked bytes instead.
    input.peekFully(buffer.getData(), /* offset= */ 1, extraBytes);
    for (int i = 0; i < extraBytes; i++) {
      // For example, bytes 0x41 0x23: the marker is at 0x40, giving 1 extra byte. Stripping the
      // marker leaves 0x01, and (0x01 << 8) + 0x23 = 0x123 = 291. count grows by 2.
      firstByte = (firstByte << 8) + (buffer.getData()[i + 1] & 0xFF);
    }

    count += extraBytes + 1;
    return firstByte;
  }

  /**
   * Peeks a variable-length unsigned integer from the given {@link
   * com.google.android.exoplayer2.extractor.ExtractorInput}.
   *
   * <p>The integer consists of a start code byte followed by zero or more code bytes.
   *
   * @param input The input from which to read.
   * @return The integer value with the length marker bit removed, or {@link Long#MIN_VALUE} if
   *     the first byte is zero.
   */
  public long readVarIntLegacy(com.google.android.exoplayer2.extractor.ExtractorInput input) throws IOException {
    // Same decoding as readVarInt, but against the ExoPlayer 2 types.
    com.google.android.exoplayer2.util.ParsableByteArray buffer = (com.google.android.exoplayer2.util.ParsableByteArray) this.buffer;
    input.peekFully(buffer.getData(), /* offset= */ 0, /* length= */ 1);
    long firstByte = buffer.getData()[0] & 0xFF;
    if (firstByte == 0) {
      return Long.MIN_VALUE;
    }
    int startCodeMask = 0x80;
    int extraBytes = 0;
    while ((firstByte & startCodeMask) == 0) {
      startCodeMask = startCodeMask >> 1;
      extraBytes++;
    }
    firstByte = firstByte & (~startCodeMask);
    input.peekFully(buffer.getData(), /* offset= */ 1, extraBytes);
    for (int i = 0; i < extraBytes; i++) {
      firstByte = (firstByte << 8) + (buffer.getData()[i + 1] & 0xFF);
    }

    count += extraBytes + 1;
    return firstByte;
  }

  public VarIntReader() {}
}
