/*
 * Controller contract for a title's user rating: it loads a show's rating, applies a chosen rating
 * for a film, and sets the rating locally. It also exposes a shared flow of update events plus
 * child-profile and authorization flags.
 */
package one.premier.features.userreactions.presentationlayer.controllers

import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.userreactions.UserRating
import kotlinx.coroutines.flow.SharedFlow
import one.premier.base.flux.IController
import one.premier.features.userreactions.presentationlayer.stores.UserRateStore
import one.premier.userreactions.datalayer.objects.UpdateUserRateFlowType
import one.premier.userreactions.datalayer.objects.UserRatingItem

interface IUserRateController : IController<UserRateStore.State> {

    val updateUserRateTypeFlow: SharedFlow<UpdateUserRateFlowType?>

    val isChildProfile: Boolean

    val isAuthorized: Boolean

    fun selectRating(rating: UserRatingItem, filmData: FilmInitData)

    fun loadUserRating(showId: String)

    fun setUserRateLocal(rating: UserRating?)
}
