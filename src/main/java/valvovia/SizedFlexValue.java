/*
 * Adds a size read once at construction by FlexBuffers.c at offset end minus byteWidth with width
 * byteWidth, cast to int.
 */
package valvovia;

import androidx.emoji2.text.flatbuffer.FlexBuffers;

public abstract class SizedFlexValue extends FlexBufferValue {
    protected final int size;

    public SizedFlexValue(FlexByteBuffer flexByteBuffer, int end, int byteWidth) {
        super(flexByteBuffer, end, byteWidth);
        this.size = (int) FlexBuffers.c(flexByteBuffer, end - byteWidth, byteWidth);
    }
}
