/*
 * Declares an interface with no members, so implementers have nothing to provide.
 */
package gpm.tnt_premier.domain.repository.contentNotification

interface RemoteContentNotificationRepo
