/*
 * Shows the failure state of the channel list. When invoked with an error message, it replaces the
 * presenter's channel list with one clickable info row whose text contains the message.
 * TvDetailPresenter.onChangeChannelItemClick treats a tap on that row as a retry.
 */
package gpm.tnt_premier.featureTvDetail.presenters

import gpm.tnt_premier.featureBase.models.ItemProcessingViewData
import gpm.tnt_premier.featureTvDetail.R

internal class ShowChannelsErrorFunction(
    val presenter: TvDetailPresenter,
) : Function1<String, Unit> {

    override fun invoke(message: String) {
        presenter.viewState.showAvailableChannels(
            title = presenter.getString(R.string.channels),
            channels = listOf(
                ItemProcessingViewData(
                    ItemProcessingViewData.ItemProcessingState.StateInfo(
                        text = presenter.getString(R.string.error_with_click_to_retry, message),
                        isClickable = true
                    )
                )
            )
        )
    }
}
