/*
 * Declares a repository implementation with no members of its own.
 */
package gpm.tnt_premier.data.repository.notification

import gpm.tnt_premier.domain.repository.contentNotification.RemoteContentNotificationRepo

class RemoteContentNotificationRepoImpl(): RemoteContentNotificationRepo {


}
