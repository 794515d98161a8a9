/*
 * An immutable SdkHeartBeatResult holding an SDK name and a millisecond count; equality and
 * hashing cover both fields.
 */
package valvovia;

import com.google.firebase.heartbeatinfo.SdkHeartBeatResult;

public final class SdkHeartBeatResultValue extends SdkHeartBeatResult {
    public final long millis;
    public final String sdkName;

    public SdkHeartBeatResultValue(String sdkName, long millis) {
        // Null names are rejected here, which lets equals and hashCode call methods on sdkName
        // without checks.
        if (sdkName == null) {
            throw new NullPointerException("Null sdkName");
        }
        this.sdkName = sdkName;
        this.millis = millis;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any SdkHeartBeatResult can compare equal, since the comparison goes through its getters.
        // Another implementation with the same name and millis is therefore equal.
        if (obj instanceof SdkHeartBeatResult) {
            SdkHeartBeatResult sdkHeartBeatResult = (SdkHeartBeatResult) obj;
            return this.sdkName.equals(sdkHeartBeatResult.getSdkName()) && this.millis == sdkHeartBeatResult.getMillis();
        }
        return false;
    }

    @Override // com.google.firebase.heartbeatinfo.SdkHeartBeatResult
    public long getMillis() {
        return this.millis;
    }

    @Override // com.google.firebase.heartbeatinfo.SdkHeartBeatResult
    public String getSdkName() {
        return this.sdkName;
    }

    public int hashCode() {
        int hashCode = this.sdkName.hashCode();
        long j = this.millis;
        // The long is folded to 32 bits by XORing its two halves. For example, millis 0x100000001
        // folds to 1 ^ 1 = 0, so it hashes the same as millis 0.
        return ((hashCode ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)));
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SdkHeartBeatResult{sdkName=");
        sb.append(this.sdkName);
        sb.append(", millis=");
        return ComposeAndStringUtils.appendLongAndGet(this.millis, "}", sb);
    }
}
