/*
 * Remote flag telling whether GID SSO authorization should take the public flow.
 */
package gpm.tnt_premier.features.account.businesslayer.flags

import one.premier.features.toggler.features.RemoteFeatureFlag

/**
 * Флаг для определения флоу вызова авторизации через GID SSO.
 */
class GidSsoPublicRemoteFlag : RemoteFeatureFlag(
    experimentName = EXP_ID,
    key = EXP_KEY,
) {
    /**
     * The value is turned into a string first, so a null value gives false and only a value that
     * prints as "popup" gives true.
     */
    fun isAuthWithGidSsoPublic() = value()?.toString() == VALUE_PUBLIC

    private companion object {
        const val EXP_KEY = "gid_sso_app"
        const val EXP_ID = "a1ab8901-0475-49a5"
        const val VALUE_PUBLIC = "popup"
    }
}
