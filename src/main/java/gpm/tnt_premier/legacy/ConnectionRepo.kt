package gpm.tnt_premier.legacy

/**
 * Declares no members, so implementing it imposes no obligations.
 */
interface ConnectionRepo {
}
