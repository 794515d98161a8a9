/*
 * Reads a sequence of ByteBuffers as one continuous InputStream, going buffer by buffer from each
 * buffer's own position up to its limit. The constructor counts the buffers and opens the first
 * one. advanceBuffer moves the shared cursor to the next buffer: currentIndex, position, and
 * either array plus arrayOffset or address. Both read methods report end of stream once
 * currentIndex reaches bufferCount.
 */
package valvovia;

import androidx.datastore.preferences.protobuf.Internal;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;

public final class ByteBufferInputStream extends InputStream {
    public byte[] array;
    public int arrayOffset;
    public int bufferCount;
    public ByteBuffer currentBuffer;
    public int currentIndex;
    public boolean hasArray;
    public final Iterator<ByteBuffer> iterator;
    public int position;
    public long address;

    public ByteBufferInputStream(Iterable<ByteBuffer> input) {
        this.iterator = input.iterator();
        this.bufferCount = 0;
        // Counts by iterating input a second time, so input must yield the same buffers on each
        // iteration.
        for (ByteBuffer byteBuffer : input) {
            this.bufferCount++;
        }
        // Starts at -1 so the first advanceBuffer call lands on index 0.
        this.currentIndex = -1;
        // With no buffers, advanceBuffer has already raised currentIndex to 0, which equals
        // bufferCount, so every read returns -1 at once.
        if (!advanceBuffer()) {
            this.currentBuffer = Internal.EMPTY_BYTE_BUFFER;
            this.currentIndex = 0;
            this.position = 0;
            this.address = 0L;
        }
    }

    // Moves to the next buffer; returns false when none is left.
    public final boolean advanceBuffer() {
        // Raised even when no buffer is left, so after the last buffer currentIndex equals
        // bufferCount; with 2 buffers it goes -1, 0, 1, 2, and read then returns -1.
        this.currentIndex++;
        if (!this.iterator.hasNext()) {
            return false;
        }
        ByteBuffer next = this.iterator.next();
        this.currentBuffer = next;
        this.position = next.position();
        if (this.currentBuffer.hasArray()) {
            this.hasArray = true;
            this.array = this.currentBuffer.array();
            this.arrayOffset = this.currentBuffer.arrayOffset();
        } else {
            this.hasArray = false;
            this.address = UnsafeUtil.b(this.currentBuffer);
            this.array = null;
        }
        return true;
    }

    public final void advance(int numBytes) {
        int newPosition = this.position + numBytes;
        this.position = newPosition;
        // Only an exact match with the limit moves on, so a caller must never advance past the end
        // of the current buffer.
        if (newPosition == this.currentBuffer.limit()) {
            advanceBuffer();
        }
    }

    @Override
    public final int read() {
        if (this.currentIndex == this.bufferCount) {
            return -1;
        }
        if (this.hasArray) {
            // Masking with 255 maps the signed byte to 0..255, keeping -1 free as the end marker.
            int response = this.array[this.position + this.arrayOffset] & 255;
            advance(1);
            return response;
        }
        long pos = this.position + this.address;
        int response2 = UnsafeUtil.c.f(pos) & 255;
        advance(1);
        return response2;
    }

    @Override
    public final int read(byte[] output, int offset, int length) {
        if (this.currentIndex == this.bufferCount) {
            return -1;
        }
        // One call copies from one buffer at most, so it can return fewer bytes than length even
        // when later buffers hold more.
        int currentRemaining = this.currentBuffer.limit() - this.position;
        if (length > currentRemaining) {
            length = currentRemaining;
        }
        if (this.hasArray) {
            System.arraycopy(this.array, this.position + this.arrayOffset, output, offset, length);
        } else {
            // The buffer's own position is saved and restored around the bulk get, so only this
            // stream's position field moves.
            int pos = this.currentBuffer.position();
            this.currentBuffer.position(this.position);
            this.currentBuffer.get(output, offset, length);
            this.currentBuffer.position(pos);
        }
        advance(length);
        return length;
    }
}
