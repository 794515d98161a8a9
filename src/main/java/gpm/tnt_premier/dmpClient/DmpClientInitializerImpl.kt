/*
 * Prepares the DmpClient SDK by passing it the license URL and cookie, the CA certificate path,
 * and a DrmCertReq built from the DRM and device parameters.
 */
package gpm.tnt_premier.dmpClient

import com.huawei.clientplayer.DmpClient
import com.huawei.playerinterface.entity.DrmCertReq
import gpm.tnt_premier.domain.dmp.DmpClientInitializer

class DmpClientInitializerImpl: DmpClientInitializer {

    override fun init(
        drmType: String,
        deviceType: String,
        certUrl: String,
        certPath: String,
        sdkLicenseUrl: String,
        cookie: String,
        deviceId: String,
        jSessionId: String
    ) {
        // The same cookie goes both to license init here and into the certificate request below.
        DmpClient.cloudLicenseInit(sdkLicenseUrl, cookie)

        DmpClient.setCaCertPath(certPath)
        DmpClient.setDrmCertReqParam(
            DrmCertReq(
                drmType,
                deviceType,
                certUrl,
                cookie,
                deviceId,
                jSessionId
            )
        )
    }

}
