/*
 * Remote flag telling whether authorization should use the new QR flow.
 */
package gpm.tnt_premier.features.account.businesslayer.flags

import one.premier.features.toggler.features.RemoteFeatureFlag

/**
 * Флаг для определения авторизации через новый QR.
 */
class QrGidSsoRemoteFlag : RemoteFeatureFlag(
    experimentName = EXP_ID,
    key = EXP_KEY,
) {
    /**
     * The value is turned into a string first, so both Boolean true and the string "true" match,
     * while null or anything else gives false.
     */
    fun isAuthWithNewQr() = value()?.toString() == VALUE_TRUE

    private companion object {
        const val EXP_ID = "e7b7f1cc-bfbf-46fc"
        const val EXP_KEY = "new_qr"
        const val VALUE_TRUE = "true"
    }
}
