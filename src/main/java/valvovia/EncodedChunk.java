/*
 * Holder of a type code, a byte payload and a key-frame flag; the array is kept as passed, not
 * copied.
 */
package valvovia;

public final class EncodedChunk {

  public final int type;

  public final byte[] data;

  public final boolean keyFrame;

  public EncodedChunk(int type, byte[] data, boolean keyFrame) {
    this.type = type;
    this.data = data;
    this.keyFrame = keyFrame;
  }
}
