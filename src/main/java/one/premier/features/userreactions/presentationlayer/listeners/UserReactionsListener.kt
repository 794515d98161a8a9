/*
 * Callbacks reporting dislike and not-interesting toggles; the latter also passes an optional age
 * restriction.
 */
package one.premier.features.userreactions.presentationlayer.listeners

interface UserReactionsListener {
    fun onDislikeChanged(isDislike: Boolean)
    fun onNotInterestingChanged(isNotInteresting: Boolean, contentAgeRestriction: String?)
}
