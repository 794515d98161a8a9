/*
 * Plain avatar record of id and url, implementing java.io.Serializable.
 */
package gpm.tnt_premier.domain.entity.profile.viewLayer

import java.io.Serializable

class Avatar(val id: Int, val url: String) : Serializable
