/*
 * Serializable route data holding a Long-to-String device map, optional auth parameters and a
 * next-screen name that defaults to empty.
 */
package gpm.tnt_premier.domain.entity.routData

import gpm.tnt_premier.domain.entity.AuthParams
import java.io.Serializable
import java.util.HashMap

data class ChangeDeviceRout(
    val devices: HashMap<Long, String>,
    val authParams: AuthParams? = null,
    val nextScreen: String = "",
) : Serializable
