package gpm.tnt_premier.features.account.objects

/**
 * Payload-free singleton state, matched by identity rather than data equality.
 */
internal object ProfileConfigLoading : ProfileConfigEntity()
