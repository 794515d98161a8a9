/*
 * Immutable rollout assignment that holds a rollout id, variant id, parameter key, parameter value
 * and template version, and returns them through the RolloutAssignment getters. equals accepts any
 * RolloutAssignment and compares it through its getters. hashCode and toString are built from the
 * same five fields.
 */
package valvovia;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment;

public final class RolloutAssignmentValue extends RolloutAssignment {

    public final String rolloutId;

    public final String variantId;

    public final String parameterKey;

    public final String parameterValue;

    /**
     * Compared with == in equals; hashCode XORs its two 32-bit halves together to fold it into an
     * int.
     */
    public final long templateVersion;

    /**
     * Callers must pass non-null strings, because hashCode and equals call methods on each of
     * them.
     */
    public RolloutAssignmentValue(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override // com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment
    public final String getParameterKey() {
        return this.parameterKey;
    }

    @Override // com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment
    public final String getParameterValue() {
        return this.parameterValue;
    }

    @Override // com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment
    public final String getRolloutId() {
        return this.rolloutId;
    }

    @Override // com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment
    public final long getTemplateVersion() {
        return this.templateVersion;
    }

    @Override // com.google.firebase.remoteconfig.interop.rollouts.RolloutAssignment
    public final String getVariantId() {
        return this.variantId;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.rolloutId.hashCode();
        int hashCode2 = this.variantId.hashCode();
        int hashCode3 = this.parameterKey.hashCode();
        int hashCode4 = this.parameterValue.hashCode();
        long version = this.templateVersion;
        // The accumulator starts as 1000003 XOR the rollout id hash. Each later step multiplies by
        // 1000003 and XORs in the next hash, in field order, and the version is folded by XORing
        // its halves. Changing the field order changes every hash.
        return ((((((((hashCode ^ 1000003) * 1000003) ^ hashCode2) * 1000003) ^ hashCode3) * 1000003) ^ hashCode4) * 1000003) ^ ((int) ((version >>> 32) ^ version));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RolloutAssignment{rolloutId=");
        sb.append(this.rolloutId);
        sb.append(", variantId=");
        sb.append(this.variantId);
        sb.append(", parameterKey=");
        sb.append(this.parameterKey);
        sb.append(", parameterValue=");
        sb.append(this.parameterValue);
        sb.append(", templateVersion=");
        // The version and the closing brace are handed to StringBuilderUtils.appendAndBuild
        // together with the builder, and its result is returned.
        return StringBuilderUtils.appendAndBuild(this.templateVersion, "}", sb);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The other object is checked against the RolloutAssignment type, not this class, so a
        // different implementation can compare equal when its getters return the same values.
        if (obj instanceof RolloutAssignment) {
            RolloutAssignment rolloutAssignment = (RolloutAssignment) obj;
            // Stops at the first field that differs. Strings are compared with equals and the
            // version with ==.
            if (!this.rolloutId.equals(rolloutAssignment.getRolloutId()) || !this.variantId.equals(rolloutAssignment.getVariantId()) || !this.parameterKey.equals(rolloutAssignment.getParameterKey()) || !this.parameterValue.equals(rolloutAssignment.getParameterValue()) || this.templateVersion != rolloutAssignment.getTemplateVersion()) {
                return false;
            }
            return true;
        }
        return false;
    }
}
