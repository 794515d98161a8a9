/*
 * Models the outcomes of the KavSdk step, with the failures that implement KfpResult.KfpWarning
 * grouped under the nested Warning class.
 */
package com.misavel.prevention.mobile_kit.results

public sealed class KavSdkResult : KfpResult {
    public sealed class Warning : KfpResult.KfpWarning, KavSdkResult() {

        public data object LicenseError : Warning()
        public data object InitKavError : Warning()
        public data object InitSdkError : Warning()
        public data object BadRegion : Warning()
        public data object DisabledInConfig : Warning()
    }

    public data object Success : KfpResult.KfpSuccess, KavSdkResult()

    /**
     * These two cases are neither a Warning nor a KfpSuccess, so a check against either interface
     * does not match them.
     */
    public data object AlreadyInit : KavSdkResult()
    public data object NotSupported : KavSdkResult()
}
