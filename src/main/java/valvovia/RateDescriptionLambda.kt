/*
 * Chooses the rating prompt from whether the user already has a rating and writes it into a
 * Compose state, so composables that read descriptionState recompose with the new string.
 */
package valvovia

import android.content.Context
import androidx.compose.runtime.MutableState
import one.premier.features.userreactions.R
import one.premier.features.userreactions.presentationlayer.stores.UserRateStore

public fun setRateDescription(
    state: UserRateStore.State,
    context: Context,
    descriptionState: MutableState<String>
) {
    val rating = state.currentRating
    // No rating yet asks the user to set one; any existing rating offers update or delete.
    val description = if (rating == null) {
        context.getString(R.string.user_reactions_set_rate_description)
    } else {
        context.getString(R.string.user_reactions_update_or_delete_rate_description)
    }
    descriptionState.value = description
}
