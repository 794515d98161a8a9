/*
 * Lists the outcomes of the process list step as singleton data objects in a sealed hierarchy, so
 * a when over them can be exhaustive.
 */
package com.misavel.prevention.mobile_kit.results

public sealed class ProcessListResult : KfpResult {
    public data object Init : ProcessListResult()

    /**
     * Only this case implements KfpResult.KfpSuccess; Sent and AlreadySent do not match a check
     * against that interface.
     */
    public data object Success : ProcessListResult(), KfpResult.KfpSuccess
    public data object Sent : ProcessListResult()
    public data object AlreadySent : ProcessListResult()

    public data object NotSupported : ProcessListResult()
    public data object ResendAfterNetworkError : ProcessListResult()
    public data object AlreadyInit : ProcessListResult()
    public data object DisabledInConfig : ProcessListResult()
    public data object BadRegion : ProcessListResult()
}
