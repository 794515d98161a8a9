/*
 * One-call setup contract for the DmpClient SDK, implemented by DmpClientInitializerImpl.
 */
package gpm.tnt_premier.domain.dmp

interface DmpClientInitializer {
    fun init(
        drmType: String,
        deviceType: String,
        certUrl: String,
        certPath: String,
        sdkLicenseUrl: String,
        cookie: String,
        deviceId: String,
        jSessionId: String
    )
}
