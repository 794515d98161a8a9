/*
 * Declares an injectable class whose constructor takes no arguments and whose body is empty.
 */
package gpm.tnt_premier.domainRefactoring.interactors.heartbeat

import javax.inject.Inject

class SendVodHeartbeatInteractor @Inject constructor(
) {

}
