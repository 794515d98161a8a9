/*
 * Maps the shared SportGroupState and the current showcases state into the handheld screen's view
 * state. Only a successful page load carries data forward. The header entity becomes a header view
 * state, and the scroll and empty-event flags are copied next to the showcases state. Failure and
 * pending are rebuilt as new view-layer state instances.
 */
package one.premier.ui.sport.group.handheld.impl.ui.viewmodel

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success

import one.premier.feature.sport.entity.SportHeader
import one.premier.features.showcases.core.presentationlayer.ShowcasesState
import one.premier.ui.sport.group.handheld.impl.ui.view.SportGroupHeaderViewState
import one.premier.ui.sport.group.handheld.impl.ui.view.SportGroupSuccessViewState
import one.premier.ui.sport.group.handheld.impl.ui.view.SportGroupViewState
import one.premier.ui.sport.group.shared.entity.SportGroupState

internal class SportGroupStateToSportGroupViewStateConverter {

    /**
     * This is a pure function with no stored state, so the view model uses it both as the combine
     * transform and to compute the initial value.
     */
    fun convert(
        sportGroupState: SportGroupState,
        showcasesState: ShowcasesState,
    ): SportGroupViewState = SportGroupViewState(
        pageInfoState = when (val pageInfoState = sportGroupState.pageInfoState) {
            is Success -> {
                val sportHeader: SportHeader = pageInfoState.result
                // The header's background and logo fields go into backgroundImageUrl and logoUrl.
                // showcasesState is used only in this branch and is dropped for Fail and Pending.
                Success(
                    result = SportGroupSuccessViewState(
                        headerViewState = SportGroupHeaderViewState(
                            title = sportHeader.title,
                            backgroundImageUrl = sportHeader.background,
                            sportName = sportHeader.sportName,
                            logoUrl = sportHeader.logo,
                        ),
                        showcasesState = showcasesState,
                        firstVisibleItemIndex = sportGroupState.firstVisibleItemIndex,
                        firstVisibleItemScrollOffset = sportGroupState.firstVisibleItemScrollOffset,
                        needScrollUp = sportGroupState.needScrollUp,
                        needShowEmptyEvent = sportGroupState.needShowEmptyEvent,
                    ),
                )
            }

            is Fail -> Fail(error = pageInfoState.error)
            is Pending -> Pending()
        },
        hasSubscription = sportGroupState.hasSubscription,
    )
}
