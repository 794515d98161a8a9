/*
 * Encodes the bytes written to it as characters of a radix alphabet and sends them to a Writer.
 * write shifts each byte into an int buffer, emits one character for each full group of bits, and
 * keeps the leftover bits for the next byte. close turns those leftover bits into one last
 * character, pads the output up to a whole chunk when the encoding has a padding character, and
 * closes the writer. Callers must end with close, or the last partial group is never written.
 */
package valvovia;

import com.google.common.io.a_2;
import com.google.common.io.f_2;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

public final class BaseEncodingOutputStream extends OutputStream {
    /**
     * Counts the bits in buffer that are not yet encoded; after each write it is below the
     * alphabet's bits per character.
     */
    public int bitCount = 0;
    public int buffer = 0;
    /**
     * Counts every character written, padding included, so close can work out how many padding
     * characters reach the next chunk boundary.
     */
    public int charCount = 0;
    public final f_2 encoding;
    public final Writer writer;

    public BaseEncodingOutputStream(f_2 baseEncoding, Writer writer) {
        this.writer = writer;
        this.encoding = baseEncoding;
    }

    @Override
    public void write(int i) throws IOException {
        // Only the low 8 bits of the argument are used. Older bits move upward and fall off the
        // top of the int, which is harmless because reads only take the newest bitCount bits.
        this.buffer = (this.buffer << 8) | (i & 255);
        this.bitCount += 8;
        while (true) {
            int bits = this.bitCount;
            a_2 alphabet = this.encoding.f;
            int bitsPerChar = alphabet.d;
            // With 6 bits per character, writing 0xFF gives 8 bits. One character comes from index
            // (0xFF >> 2) & 63 = 63, and 2 bits are left for later.
            if (bits >= bitsPerChar) {
                this.writer.write(alphabet.b[(this.buffer >> (bits - bitsPerChar)) & alphabet.c]);
                this.charCount++;
                this.bitCount -= this.encoding.f.d;
            } else {
                return;
            }
        }
    }

    @Override
    public void close() throws IOException {
        Character paddingChar;
        if (this.bitCount > 0) {
            f_2 baseEncoding = this.encoding;
            int bitsPerChar = baseEncoding.f.d;
            int buffered = this.buffer;
            int bits = this.bitCount;
            // The leftover bits are shifted left so zeros fill the rest of the character.
            // Continuing the example, the 2 leftover bits give (0xFF << 4) & 63 = 48.
            this.writer.write(baseEncoding.f.b[(buffered << (bitsPerChar - bits)) & baseEncoding.f.c]);
            this.charCount++;
            f_2 paddedEncoding = this.encoding;
            if (paddedEncoding.g != null) {
                // pad until the output fills a whole chunk
                while (true) {
                    int written = this.charCount;
                    a_2 alphabet = paddedEncoding.f;
                    // With 4 characters per chunk, the 2 characters written so far get two padding
                    // characters. No padding is added when the count is already a multiple.
                    if (written % alphabet.e == 0) {
                        break;
                    }
                    Writer out = this.writer;
                    paddedEncoding = this.encoding;
                    paddingChar = paddedEncoding.g;
                    out.write(paddingChar.charValue());
                    this.charCount++;
                }
            }
        }
        // The writer is closed even when no bits were left over.
        this.writer.close();
    }

    @Override
    public void flush() throws IOException {
        this.writer.flush();
    }
}
