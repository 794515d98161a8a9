/*
 * Request body carrying a single boolean, accepted, and no other fields.
 */
package gpm.tnt_premier.domain.entity.api.profile

class AcceptNotificationsRequest(val accepted: Boolean)
