/*
 * Data class pairing a login name with an integer message type.
 */
package gpm.tnt_premier.domain.entity.recovery

data class RecoveryRequest(val loginName: String, val msgType: Int)
