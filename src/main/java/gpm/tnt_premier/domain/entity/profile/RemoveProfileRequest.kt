/*
 * Wraps a single non-null id string in an immutable holder.
 */
package gpm.tnt_premier.domain.entity.profile

class RemoveProfileRequest(val id: String)
