/*
 * A sealed set of four singleton actions, each with a fixed Long id from 0 to 3. The companion
 * functions return those same objects, so callers never get new instances.
 */
package gpm.tnt_premier.domain.entity.details.movie

sealed class Actions {

    /**
     * Each subclass returns a different constant, so id tells the actions apart.
     */
    abstract val id:Long

    object Play: Actions(){
        override val id: Long
            get() = 0
    }

    object Favorite: Actions(){
        override val id: Long
            get() = 1
    }

    object Trailers: Actions(){
        override val id: Long
            get() = 2
    }

    object Exclusives: Actions(){
        override val id: Long
            get() = 3
    }

    companion object {
        fun EXCLUSIVES(): Exclusives = Exclusives

        fun FAVORITE(): Favorite = Favorite

        fun PLAY(): Play = Play

        fun TRAILERS(): Trailers = Trailers
    }


}
