/*
 * Maps each user reaction event to the string shown for it; the when has no else branch, so every
 * new event type needs a case here.
 */
package one.premier.handheld.util

import one.premier.features.userreactions.R
import one.premier.features.userreactions.presentationlayer.stores.UserReactionsStore

internal fun mapReactionEventToStringId(event: UserReactionsStore.Events): Int {
    return when (event) {
        is UserReactionsStore.Events.ShowFailMessage -> R.string.user_reaction_fail
        is UserReactionsStore.Events.ShowBecomeBetterMessage -> R.string.user_reaction_become_better
    }
}
