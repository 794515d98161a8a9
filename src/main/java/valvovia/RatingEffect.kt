package valvovia

import gpm.tnt_premier.handheld.businesslayer.objects.SsoFlowName
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import one.premier.features.userreactions.presentationlayer.stores.UserRateStore
import one.premier.handheld.presentationlayer.compose.pages.SelectFromListBottomSheetPage

/**
 * Follows the rate store after a rate click: asks for auth when it is needed, and opens the rate
 * screen when the store says so. The completion argument is not used.
 */
class RatingEffect(
    private val state: UserRateStore.State,
    private val page: SelectFromListBottomSheetPage,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.needAuth) {
            page.onShowAuth("USER_RATE_TAG", SsoFlowName.TOGGLE_REACTION)
        }
        if (state.isShowUseRateScreen) {
            page.onShowUseRateScreen()
        }
    }
}
