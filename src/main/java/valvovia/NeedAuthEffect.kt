package valvovia

import gpm.tnt_premier.handheld.businesslayer.objects.SsoFlowName
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import one.premier.features.userreactions.presentationlayer.stores.UserReactionsStore
import one.premier.handheld.presentationlayer.compose.pages.SelectFromListBottomSheetPage
import one.premier.userreactions.datalayer.objects.UserReactionItems

/**
 * Asks for auth when a reaction click needed it; the flow follows the clicked row, as on the
 * tablet popup of the content card. The completion argument is not used.
 */
class NeedAuthEffect(
    private val state: UserReactionsStore.State,
    private val page: SelectFromListBottomSheetPage,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.needAuth) {
            page.onShowAuth(
                "REACTIONS_TAG",
                if (state.clickedItemId == UserReactionItems.WATCHED.ordinal) SsoFlowName.TOGGLE_WATCHED
                else SsoFlowName.TOGGLE_NOT_INTERESTING
            )
        }
    }
}
