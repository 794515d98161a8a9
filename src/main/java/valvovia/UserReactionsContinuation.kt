/*
 * Fetches user reactions from the provider with argument 0 and returns the result untyped.
 */
package valvovia

import one.premier.features.userreactions.businesslayer.provider.UserReactionsProvider

internal suspend fun userReactionsContinuation(provider: UserReactionsProvider): Any? {
   return provider.getUserReactions(0)
}
