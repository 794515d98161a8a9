/*
 * Declares the reads an image header parser needs: bulk reads into a caller-supplied buffer, two
 * 16-bit reads that throw at end of file, and skipping.
 */
package valvovia;

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;

public interface DataReader2 {

    int read(int byteCount, byte[] buffer);

    int readUnsignedShort() throws DefaultImageHeaderParser$Reader$EndOfFileException;

    short readUint16() throws DefaultImageHeaderParser$Reader$EndOfFileException;

    long skip(long count);
}
