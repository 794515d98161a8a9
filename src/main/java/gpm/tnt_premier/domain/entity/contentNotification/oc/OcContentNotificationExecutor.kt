/*
 * Holds a SchedulersProvider given at construction and declares no members of its own.
 */
package gpm.tnt_premier.domain.entity.contentNotification.oc

import gpm.tnt_premier.domain.schedulers.SchedulersProvider

class OcContentNotificationExecutor(
    private val schedulersProvider: SchedulersProvider
) {
}
