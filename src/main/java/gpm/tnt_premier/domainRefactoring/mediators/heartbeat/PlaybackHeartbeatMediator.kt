/*
 * Injectable type with no dependencies that owns one CoroutineRunner per instance.
 */
package gpm.tnt_premier.domainRefactoring.mediators.heartbeat

import gpm.tnt_premier.domainRefactoring.entity.CoroutineRunner

import javax.inject.Inject

class PlaybackHeartbeatMediator @Inject constructor() {
    private val coroutineRunner = CoroutineRunner()

    companion object
}
