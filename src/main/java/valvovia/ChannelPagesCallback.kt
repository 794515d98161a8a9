/*
 * Routes the result of a child-pages request for a TV channel page to ChannelsController. Success
 * passes the list to onRequestChildPagesSuccess. An error accepted by isNeedShowMocksOrIgnoreError
 * is first sent as a graceful-degradation metric naming pageId, then replaced by mocked channel
 * groups, chosen by the account's child-profile flag, and fed to handleChildPages. Any other error
 * is dispatched as UpdateGroups carrying Fail. The channel id, title, child flag and UI-error flag
 * go unchanged into whichever controller call runs.
 */
package valvovia

import gpm.premier.component.presentationlayer.Fail

import one.premier.feature.business.metrics.api.entity.GracefulDegradationWarningBusinessMetricsParams
import one.premier.features.pages.ext.isNeedShowMocksOrIgnoreError
import one.premier.features.tvchannels.presentationlayer.controllers.ChannelsController
import one.premier.features.tvchannels.presentationlayer.stores.TvChannelsActions

public class ChannelPagesCallback(
    private val controller: ChannelsController,
    private val pageId: Int,
    private val channelId: Int?,
    private val title: String?,
    private val isChild: Boolean?,
    private val isNeedShowErrorOnUI: Boolean
) : (Result<List<*>>) -> Unit {
    override fun invoke(result: Result<List<*>>) {
        val error = result.exceptionOrNull()
        if (error == null) {
            // Generic element types are erased at runtime, so this cast only satisfies the
            // callee's signature and checks nothing about the elements.
            @Suppress("UNCHECKED_CAST")
            controller.onRequestChildPagesSuccess(
                result.getOrThrow() as List<Nothing>,
                this.channelId,
                this.title,
                this.isChild,
                isNeedShowErrorOnUI = this.isNeedShowErrorOnUI
            )
        } else if (isNeedShowMocksOrIgnoreError(error)) {
            controller.businessMetricsFeature.sendBusinessMetrics(
                GracefulDegradationWarningBusinessMetricsParams.buildMessage(
                    error,
                    "Ошибка получения данных для тв каналов /page/childs/" + this.pageId
                )
            )
            controller.handleChildPages(
                controller.pagesRequester.getMockedChannelGroups(
                    controller.accountManager.isChildProfile
                ),
                this.channelId,
                this.title,
                this.isChild,
                true,
                this.isNeedShowErrorOnUI
            )
        } else {
            controller.dispatcher.handle(TvChannelsActions.UpdateGroups(Fail(error)))
        }
    }
}
