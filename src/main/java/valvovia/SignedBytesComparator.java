package valvovia;

import java.util.Comparator;

/**
 * Lexicographic order with bytes treated as signed, so 0x80 (-128) sorts before 0x00.
 */
public enum SignedBytesComparator implements Comparator {
    INSTANCE;

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        byte[] bArr = (byte[]) obj;
        byte[] bArr2 = (byte[]) obj2;
        int iMin = Math.min(bArr.length, bArr2.length);
        for (int i = 0; i < iMin; i++) {
            int compare = Byte.compare(bArr[i], bArr2[i]);
            if (compare != 0) {
                return compare;
            }
        }
        // When one array is a prefix of the other, the shorter comes first. Lengths are
        // non-negative, so the difference cannot overflow.
        return bArr.length - bArr2.length;
    }

    @Override
    public final String toString() {
        return "SignedBytes.lexicographicalComparator()";
    }
}
