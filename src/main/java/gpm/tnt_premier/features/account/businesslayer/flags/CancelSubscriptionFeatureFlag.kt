package gpm.tnt_premier.features.account.businesslayer.flags

import one.premier.features.toggler.features.RemoteFeatureFlag

/**
 * Удалённый флаг режимов отмены подписки.
 */
class CancelSubscriptionFeatureFlag : RemoteFeatureFlag(
    experimentName = "prm_premier_unsubscription_modes",
    key = "forceUnsubscribe",
)
