/*
 * Lists the outcomes of the installed application list step as singleton data objects in a sealed
 * hierarchy, so a when over them can be exhaustive.
 */
package com.misavel.prevention.mobile_kit.results

public sealed class InstalledApplicationListResult : KfpResult {
    public data object Init : InstalledApplicationListResult()

    /**
     * Only this case implements KfpResult.KfpSuccess; Sent and NoChanges do not, so a check
     * against that interface does not match them.
     */
    public data object Success : InstalledApplicationListResult(), KfpResult.KfpSuccess
    public data object Sent : InstalledApplicationListResult()
    public data object NoChanges : InstalledApplicationListResult()

    public data object RegexError : InstalledApplicationListResult()
    public data object ResendAfterNetworkError : InstalledApplicationListResult()
    public data object NotSupported : InstalledApplicationListResult()
    public data object AlreadyInit : InstalledApplicationListResult()
    public data object DisabledInConfig : InstalledApplicationListResult()
    public data object BadRegion : InstalledApplicationListResult()
}
