package gpm.tnt_premier.features.account.businesslayer.objects

/**
 * The product whose subscription is frozen while a PREMIER_START subscription is active.
 */
enum class FrozenSubscription {
    PREMIER,
    GAZPROM_BONUS,
    START,
}
