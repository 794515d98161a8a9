/*
 * Builds a 128-entry lookup indexed by ASCII code: '0' to '9' give 0 to 9, letters of either case
 * give 10 to 35, and every other code gives -1.
 */
package valvovia;

import java.util.Arrays;

public abstract class HexCodec {
    public static final byte[] decodeTable;

    static {
        byte[] bArr = new byte[128];
        Arrays.fill(bArr, (byte) -1);
        for (int i = 0; i < 10; i++) {
            bArr[i + 48] = (byte) i;
        }
        for (int i2 = 0; i2 < 26; i2++) {
            byte b = (byte) (i2 + 10);
            bArr[i2 + 65] = b;
            bArr[i2 + 97] = b;
        }
        decodeTable = bArr;
    }
}
