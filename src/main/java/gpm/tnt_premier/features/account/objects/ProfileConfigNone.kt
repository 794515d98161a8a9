package gpm.tnt_premier.features.account.objects

/**
 * Payload-free singleton state, distinct from Loading and from Fail.
 */
internal object ProfileConfigNone : ProfileConfigEntity()
