/*
 * Implements a suspend function type so a component's user-reactions rendering can be passed
 * wherever a suspend (UserReactionsStore.State) -> Unit handler is expected.
 */
package valvovia

import one.premier.features.userreactions.presentationlayer.stores.UserReactionsStore
import one.premier.handheld.presentationlayer.components.ContentCardComponent

class TabletMoreInfoPopupReference(private val mTabletMoreInfoPopup: ContentCardComponent):
    suspend (UserReactionsStore.State) -> Unit {
    override suspend fun invoke(state: UserReactionsStore.State) {
        mTabletMoreInfoPopup.renderUserReactionsStoreState(state)
    }
}
