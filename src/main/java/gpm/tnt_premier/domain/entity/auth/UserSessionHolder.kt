package gpm.tnt_premier.domain.entity.auth

/**
 * Marker interface with no members, so it imposes no contract on implementers.
 */
interface UserSessionHolder
