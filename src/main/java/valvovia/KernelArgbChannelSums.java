/*
 * Holds per-channel alpha, red, green and blue sums and the number of samples inside a kernel as
 * an immutable value with field-by-field equality, hashing and a labeled string form. Two
 * instances are equal only when all five fields match, and hashCode uses the same five fields, so
 * equal instances hash alike.
 */
package valvovia;

public final class KernelArgbChannelSums {
    /**
     * Sums are long, giving more room than int before a large sum overflows.
     */
    public final long sumAlphaChannel;
    public final long sumRedChannel;
    public final long sumGreenChannel;
    public final long sumBlueChannel;
    public final int samplesInsideKernelCount;

    public KernelArgbChannelSums(long sumAlphaChannel, long sumRedChannel, long sumGreenChannel, long sumBlueChannel, int samplesInsideKernelCount) {
        this.sumAlphaChannel = sumAlphaChannel;
        this.sumRedChannel = sumRedChannel;
        this.sumGreenChannel = sumGreenChannel;
        this.sumBlueChannel = sumBlueChannel;
        this.samplesInsideKernelCount = samplesInsideKernelCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KernelArgbChannelSums)) {
            return false;
        }
        KernelArgbChannelSums kernelArgbChannelSums = (KernelArgbChannelSums) obj;
        // Checks run alpha, red, green, blue, then count, returning false at the first mismatch.
        if (this.sumAlphaChannel != kernelArgbChannelSums.sumAlphaChannel) {
            return false;
        }
        if (this.sumRedChannel != kernelArgbChannelSums.sumRedChannel) {
            return false;
        }
        if (this.sumGreenChannel != kernelArgbChannelSums.sumGreenChannel) {
            return false;
        }
        if (this.sumBlueChannel != kernelArgbChannelSums.sumBlueChannel) {
            return false;
        }
        return this.samplesInsideKernelCount == kernelArgbChannelSums.samplesInsideKernelCount;
    }

    @Override
    public final int hashCode() {
        // The alpha hash times 31 seeds the chain, combineHash then folds in red, green and blue
        // in that order with 31, and the count's hash is added last.
        return Integer.hashCode(this.samplesInsideKernelCount) + ToStringFormatter.combineHash(this.sumBlueChannel, ToStringFormatter.combineHash(this.sumGreenChannel, ToStringFormatter.combineHash(this.sumRedChannel, Long.hashCode(this.sumAlphaChannel) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // The two helpers receive the labels for alpha, red and green; fields are emitted in
        // constructor order and the text closes with a parenthesis.
        StringBuilder newBuilderWithLong = ValueHelpers.newBuilderWithLong(this.sumAlphaChannel, "KernelArgbChannelSums(sumAlphaChannel=", ", sumRedChannel=");
        newBuilderWithLong.append(this.sumRedChannel);
        ComposeNodeHelper.appendLabeledLong(newBuilderWithLong, ", sumGreenChannel=", this.sumGreenChannel, ", sumBlueChannel=");
        newBuilderWithLong.append(this.sumBlueChannel);
        newBuilderWithLong.append(", samplesInsideKernelCount=");
        newBuilderWithLong.append(this.samplesInsideKernelCount);
        newBuilderWithLong.append(")");
        return newBuilderWithLong.toString();
    }
}
