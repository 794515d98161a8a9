/*
 * Each method returns the AnalyticEvents for one login, registration, session or purchase flow, so
 * all flows report through the same calls.
 */
package gpm.tnt_premier.domain.analytics

interface AnalyticsEventProvider {
    fun autoLogin(): AnalyticEvents
    fun googleStorePurchase(): AnalyticEvents
    fun operationsСenterPurchase(): AnalyticEvents
    fun vkLogin(): AnalyticEvents
    fun authorization(): AnalyticEvents
    fun vkLoginOperationsСenter(): AnalyticEvents
    fun sessionRestore(): AnalyticEvents
    fun registration(): AnalyticEvents
    fun registrationCaptcha(): AnalyticEvents
}
