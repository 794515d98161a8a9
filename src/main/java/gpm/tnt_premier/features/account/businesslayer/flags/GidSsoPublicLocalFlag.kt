package gpm.tnt_premier.features.account.businesslayer.flags

import one.premier.features.toggler.features.LocalFeatureFlag

/**
 * Флаг для принудительной авторизации через GID SSO.
 */
class GidSsoPublicLocalFlag : LocalFeatureFlag("Forced auth with GID SSO") {
    /**
     * Only an explicit true turns this on. A null or any other value counts as off.
     */
    fun isForcedAuthWithGidSsoEnabled() = value() == true
}
