/*
 * Polynomial over a ZXing GenericGF field, stored as coefficients from highest degree down to the
 * constant term. The constructor strips leading zeros, and every arithmetic method builds its
 * result through it, so isZero and degree can rely on the first stored coefficient. Coefficients
 * are added with XOR and combined through the field's c method, and add and multiply reject
 * operands from different fields with IllegalArgumentException.
 */
package valvovia;

import com.google.zxing.common.reedsolomon.GenericGF;

public final class GenericPolynomial {
    public final int[] coefficients;
    public final GenericGF field;

    /**
     * Keeps at least one coefficient: [0,0,3,1] becomes [3,1] and [0,0] becomes [0]. When there is
     * no leading zero the caller's array is stored without copying, so later writes to it change
     * this polynomial.
     */
    public GenericPolynomial(GenericGF genericGF, int[] iArr) {
        if (iArr.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = genericGF;
        int length = iArr.length;
        int i = 1;
        if (length <= 1 || iArr[0] != 0) {
            this.coefficients = iArr;
            return;
        }
        while (i < length && iArr[i] == 0) {
            i++;
        }
        if (i == length) {
            this.coefficients = new int[]{0};
            return;
        }
        this.coefficients = new int[(length - i)];
        int[] iArr2 = this.coefficients;
        System.arraycopy(iArr, i, iArr2, 0, iArr2.length);
    }

    /**
     * A zero operand short-circuits by returning the other operand itself. Otherwise the longer
     * array's extra high-order terms are copied and the overlapping low-order terms are XORed;
     * example: [1,2,3] plus [5,6] gives [1,7,5], and a cancelled leading term is stripped by the
     * constructor.
     */
    public final GenericPolynomial add(GenericPolynomial genericPolynomial) {
        int[] iArr;
        int[] smallerCoefficients;
        GenericGF genericGF = genericPolynomial.field;
        GenericGF genericGF2 = this.field;
        if (genericGF2.equals(genericGF)) {
            if (isZero()) {
                return genericPolynomial;
            }
            if (genericPolynomial.isZero()) {
                return this;
            }
            iArr = genericPolynomial.coefficients;
            smallerCoefficients = this.coefficients;
            if (smallerCoefficients.length > iArr.length) {
                int[] temp = smallerCoefficients;
                smallerCoefficients = iArr;
                iArr = temp;
            }
            int[] iArr2 = new int[iArr.length];
            int lengthDiff = iArr.length - smallerCoefficients.length;
            System.arraycopy(iArr, 0, iArr2, 0, lengthDiff);
            for (int i = lengthDiff; i < iArr.length; i++) {
                iArr2[i] = smallerCoefficients[i - lengthDiff] ^ iArr[i];
            }
            return new GenericPolynomial(genericGF2, iArr2);
        }
        throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    }

    /**
     * Indexes from the end, so coefficient(0) is the constant term; a degree above degree() throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int coefficient(int i) {
        int[] iArr = this.coefficients;
        return iArr[(iArr.length - 1) - i];
    }

    /**
     * Zero, stored as [0], reports degree 0 like any other constant.
     */
    public final int degree() {
        return this.coefficients.length - 1;
    }

    /**
     * Horner's scheme from the highest coefficient: for [p,q,r] the result is c(x, c(x, p) ^ q) ^
     * r. The inputs 0 and 1 take shortcuts that return the constant term and the XOR of all
     * coefficients.
     */
    public final int evaluate(int i) {
        int i2 = 0;
        if (i == 0) {
            return coefficient(0);
        }
        int i3 = 1;
        int[] iArr = this.coefficients;
        int length;
        if (i == 1) {
            length = iArr.length;
            int sum = 0;
            while (i2 < length) {
                GenericGF genericGF = GenericGF.AZTEC_DATA_12;
                sum ^= iArr[i2];
                i2++;
            }
            return sum;
        }
        i2 = iArr[0];
        length = iArr.length;
        while (i3 < length) {
            i2 = this.field.c(i, i2) ^ iArr[i3];
            i3++;
        }
        return i2;
    }

    /**
     * Correct only because the constructor reduces an all-zero array to the single entry [0].
     */
    public final boolean isZero() {
        return this.coefficients[0] == 0;
    }

    /**
     * A zero operand returns the field's c. Otherwise each term pair at positions i and j is
     * combined with c and XORed into position i+j, giving length n+m-1, so [1,1] times [1,1] fills
     * three slots.
     */
    public final GenericPolynomial multiply(GenericPolynomial genericPolynomial) {
        GenericGF genericGF = genericPolynomial.field;
        GenericGF genericGF2 = this.field;
        if (!genericGF2.equals(genericGF)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        } else if (isZero() || genericPolynomial.isZero()) {
            return genericGF2.c;
        } else {
            int length;
            int[] iArr = this.coefficients;
            int length2 = iArr.length;
            int[] iArr2 = genericPolynomial.coefficients;
            int length3 = iArr2.length;
            int[] iArr3 = new int[((length2 + length3) - 1)];
            for (length = 0; length < length2; length++) {
                int i = iArr[length];
                for (int i2 = 0; i2 < length3; i2++) {
                    int i3 = length + i2;
                    iArr3[i3] = iArr3[i3] ^ genericGF2.c(i, iArr2[i2]);
                }
            }
            return new GenericPolynomial(genericGF2, iArr3);
        }
    }

    /**
     * Passes every coefficient with i2 through c and appends i zero low-order terms, raising the
     * degree by i: [3,1] with i=2 yields four slots, the last two zero. A negative i throws, and
     * an i2 of 0 returns the field's c.
     */
    public final GenericPolynomial multiplyByMonomial(int i, int i2) {
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        GenericGF genericGF = this.field;
        if (i2 == 0) {
            return genericGF.c;
        }
        int[] iArr = this.coefficients;
        int length = iArr.length;
        int[] iArr2 = new int[(i + length)];
        for (int i3 = 0; i3 < length; i3++) {
            iArr2[i3] = genericGF.c(iArr[i3], i2);
        }
        return new GenericPolynomial(genericGF, iArr2);
    }

    /**
     * Scale 0 returns the field's c, scale 1 returns this same instance, and any other value
     * passes each coefficient with it through c.
     */
    public final GenericPolynomial scale(int i) {
        GenericGF genericGF = this.field;
        if (i == 0) {
            return genericGF.c;
        }
        if (i == 1) {
            return this;
        }
        int[] iArr = this.coefficients;
        int length = iArr.length;
        int[] iArr2 = new int[length];
        for (int i2 = 0; i2 < length; i2++) {
            iArr2[i2] = genericGF.c(iArr[i2], i);
        }
        return new GenericPolynomial(genericGF, iArr2);
    }

    /**
     * Prints terms from highest degree down, skipping zero coefficients; a coefficient is looked
     * up in the field's b and shown as 1, a or a^n, and is omitted when it is 1 on a non-constant
     * term.
     */
    @Override
    public final String toString() {
        if (isZero()) {
            return "0";
        }
        StringBuilder stringBuilder = new StringBuilder(degree() * 8);
        for (int degree = degree(); degree >= 0; degree--) {
            int coefficient = coefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    if (degree == degree()) {
                        stringBuilder.append("-");
                    } else {
                        stringBuilder.append(" - ");
                    }
                    coefficient = -coefficient;
                } else if (stringBuilder.length() > 0) {
                    stringBuilder.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    GenericGF genericGF = this.field;
                    if (coefficient == 0) {
                        genericGF.getClass();
                        throw new IllegalArgumentException();
                    }
                    coefficient = genericGF.b[coefficient];
                    if (coefficient == 0) {
                        stringBuilder.append('1');
                    } else if (coefficient == 1) {
                        stringBuilder.append('a');
                    } else {
                        stringBuilder.append("a^");
                        stringBuilder.append(coefficient);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        stringBuilder.append('x');
                    } else {
                        stringBuilder.append("x^");
                        stringBuilder.append(degree);
                    }
                }
            }
        }
        return stringBuilder.toString();
    }
}
