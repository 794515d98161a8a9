/*
 * Reads Java primitives and strings from an in-memory byte stream through a DataInputStream,
 * satisfying Guava's ByteArrayDataInput, whose methods declare no checked exceptions. Every method
 * forwards to the same stream, so all reads share one cursor and consume bytes in call order.
 * Running past the end surfaces as an unchecked exception instead of an IOException.
 */
package valvovia;

import com.google.common.io.ByteArrayDataInput;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

public final class DataInputWrapper implements ByteArrayDataInput {
    /**
     * Single cursor over the bytes handed to the constructor; every read and skip advances it.
     */
    public final DataInputStream stream;

    public DataInputWrapper(ByteArrayInputStream byteArrayInputStream) {
        this.stream = new DataInputStream(byteArrayInputStream);
    }

    @Override // java.io.DataInput
    public final boolean readBoolean() {
        try {
            return this.stream.readBoolean();
        } catch (IOException e) {
            // Wraps the checked exception, such as the EOFException raised once the bytes run out,
            // so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    @Override // java.io.DataInput
    public final byte readByte() {
        try {
            return this.stream.readByte();
        } catch (EOFException e) {
            // Running out of bytes is reported as IllegalStateException, as in the other reads.
            throw new IllegalStateException(e);
        } catch (IOException e) {
            // Any other IOException becomes an AssertionError here, unlike every other method,
            // which uses IllegalStateException.
            throw new AssertionError(e);
        }
    }

    @Override // java.io.DataInput
    public final char readChar() {
        try {
            // Consumes two bytes, high byte first.
            return this.stream.readChar();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override // java.io.DataInput
    public final double readDouble() {
        try {
            return this.stream.readDouble();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override // java.io.DataInput
    public final float readFloat() {
        try {
            return this.stream.readFloat();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override // com.google.common.io.ByteArrayDataInput, java.io.DataInput
    public final void readFully(byte[] bArr) {
        try {
            // Fills the whole array or fails; a shorter remainder raises EOFException, which is
            // wrapped here.
            this.stream.readFully(bArr);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override // java.io.DataInput
    public final int readInt() {
        try {
            // Reads four bytes big-endian; for example 00 00 01 02 yields 258.
            return this.stream.readInt();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override // java.io.DataInput
    public final String readLine() {
        try {
            // Uses DataInputStream.readLine, which reads up to a line terminator, maps each byte
            // to one char, and returns null at end of input.
            return this.stream.readLine();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override // java.io.DataInput
    public final long readLong() {
        try {
            return this.stream.readLong();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override // java.io.DataInput
    public final short readShort() {
        try {
            return this.stream.readShort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override // com.google.common.io.ByteArrayDataInput, java.io.DataInput
    public final String readUTF() {
        try {
            // Expects a two-byte length prefix followed by modified UTF-8; malformed data raises
            // UTFDataFormatException, which is wrapped as IllegalStateException.
            return this.stream.readUTF();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override // java.io.DataInput
    public final int readUnsignedByte() {
        try {
            // Returns 0 to 255; for example byte 0xFF gives 255, where readByte gives -1.
            return this.stream.readUnsignedByte();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override // java.io.DataInput
    public final int readUnsignedShort() {
        try {
            return this.stream.readUnsignedShort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override // java.io.DataInput
    public final int skipBytes(int i) {
        try {
            // May skip fewer than i bytes near the end; it returns the count actually skipped and
            // does not throw for that.
            return this.stream.skipBytes(i);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override // com.google.common.io.ByteArrayDataInput, java.io.DataInput
    public final void readFully(byte[] bArr, int i, int i2) {
        try {
            this.stream.readFully(bArr, i, i2);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
