package valvovia;

import com.google.android.exoplayer2.util.Assertions;

import java.util.Arrays;

/**
 * Buffers the bytes of NAL units of a single target type.
 */
public final class NalUnitBuffer {
  public byte[] dataBuffer;
  public int   dataLength;

  public boolean isFilling;
  public boolean isCompleted;
  public final int    targetType;

  public NalUnitBuffer(int targetType) {
    this.targetType = targetType;

    // the buffer starts with the start code 0x00 0x00 0x01
    dataBuffer = new byte[128 + 3];
    // Bytes 0 and 1 are already zero after allocation. Payload bytes start at index 3.
    dataBuffer[2] = 0x01;
  }

  /**
   * Ignored unless a target-type unit is being filled. limit is exclusive, so limit - offset bytes
   * are copied.
   */
  public void appendData(byte[] data, int offset, int limit) {
    if (!isFilling) {
      return;
    }
    int extra = limit - offset;

    // Grows to twice the needed size so later appends copy less often. For example, 131 held plus
    // 10 new gives 282. copyOf keeps the start code.
    if (dataBuffer.length < dataLength + extra) {
      dataBuffer = Arrays.copyOf(dataBuffer, (dataLength + extra) * 2);
    }
    System.arraycopy(data, offset, dataBuffer, dataLength, extra);
    dataLength += extra;
  }

  /** Starts filling the buffer if {@code type} is the target type. */
  public void startNalUnit(int type) {
    // not allowing overlapping NAL units
    Assertions.checkState(!isFilling);
    isFilling = (type == targetType);

    if (isFilling) {
      isCompleted = false;
      // Resetting to 3 keeps the start code and drops the previous unit's bytes.
      dataLength = 3;
    }
  }

  /**
   * Called when a NAL unit has been fully read.
   *
   * @param offset Number of bytes to remove from the end of the buffered data.
   * @return {@code true} if a NAL unit was being filled.
   */
  public boolean endNalUnit(int offset) {
    if (!isFilling) {
      return false;
    }
    // Not checked. offset must not exceed the bytes appended, or the length falls below the start
    // code.
    dataLength -= offset;
    isFilling = false;
    isCompleted = true;
    return true;
  }

  /**
   * Leaves the buffer and its length as they are. Only startNalUnit resets the length.
   */
  public void reset() {
    isFilling = false;
    isCompleted = false;
  }
}
