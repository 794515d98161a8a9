/*
 * String role codes to compare against: "1" for director, "2" for actor.
 */
package gpm.tnt_premier.domain.entity.details.movie

class RoleType {
    companion object {
        const val DIRECTOR = "1"
        const val ACTOR = "2"
    }
}
