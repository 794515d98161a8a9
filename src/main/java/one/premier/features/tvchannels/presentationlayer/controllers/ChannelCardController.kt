package one.premier.features.tvchannels.presentationlayer.controllers

import android.content.Context
import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.R
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.objects.ApiException
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.objects.channels.ChannelV2
import gpm.tnt_premier.objects.channels.getSelectedChannelGroupItem
import gpm.tnt_premier.objects.tvlive.ItemChannelInfo
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import one.premier.base.flux.AbstractStore
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.base.flux.InvalidDataException
import one.premier.features.pages.IPagesRequester
import one.premier.features.tvchannels.busineslayer.ChannelV2UseCase
import one.premier.features.tvchannels.presentationlayer.objects.ChannelGroupTabItem
import one.premier.features.tvchannels.presentationlayer.objects.toChannelGroupTabItem
import one.premier.features.tvchannels.presentationlayer.stores.ChannelCardTabsStore
import org.koin.java.KoinJavaComponent

/**
 * The channel card's lists: the channel group tabs (the child pages of the TV page) and the
 * channels of the selected group, with the channel that is open.
 */
class ChannelCardController(
    val context: Context,
    val scope: CoroutineScope,
) : IController<ChannelCardTabsStore.State> {

    override val store: AbstractStore<ChannelCardTabsStore.State> = ChannelCardTabsStore()

    override val dispatcher: Dispatcher = Dispatcher()

    private val pagesRequester: IPagesRequester by KoinJavaComponent.getKoin().inject()

    private val subscriptionStore: SubscriptionStore by KoinJavaComponent.getKoin().inject()

    private val channelV2UseCase: ChannelV2UseCase by KoinJavaComponent.getKoin().inject()

    private val valvoroType: String
        get() = context.getString(R.string.valvoro_type)

    init {
        dispatcher.add(store)
        observeSubscriptions()
    }

    /**
     * Loads the group tabs of page [pageId] and opens the tab [selectedTabId], else the one of
     * group [channelGroupId], else the first one.
     */
    fun initTabs(pageId: Int, selectedTabId: String?, channelGroupId: Int?) {
        pagesRequester.requestChildPages(pageId, scope) { result ->
            val pages = result.getOrNull()
            if (!pages.isNullOrEmpty()) {
                val tabItems = pages.sortedBy { it.position }.map { it.toChannelGroupTabItem() }
                dispatcher.handle(ChannelCardTabsStore.UpdateChannelGroupsTabItems(Success(tabItems.toImmutableList())))
                val selected = tabItems.getSelectedChannelGroupItem(selectedTabId, channelGroupId)
                if (selected != null) {
                    dispatcher.handle(ChannelCardTabsStore.InitTabs(selected))
                    loadChannelsGroup(selected)
                }
            } else {
                val error = result.exceptionOrNull()
                dispatcher.handle(ChannelCardTabsStore.UpdateChannelGroupsTabItems(Fail(error)))
                dispatcher.handle(ChannelCardTabsStore.LoadChannels(Fail(error), null))
            }
        }
    }

    /**
     * Opens the tab [item] and loads its channels; the open channel stays selected when the group
     * has it.
     */
    fun loadChannelsGroup(item: ChannelGroupTabItem) {
        dispatcher.handle(ChannelCardTabsStore.SelectGroupTab(item))
        val channelGroupId = item.channelGroupId
        if (channelGroupId == null) {
            dispatcher.handle(ChannelCardTabsStore.LoadChannels(Fail(InvalidDataException("channelGroupId")), null))
            return
        }
        scope.launch {
            val result = channelV2UseCase.getChannelsGroup(channelGroupId, valvoroType)
            val channels = result.getOrNull().orEmpty()
            val current = currentValue.currentSelectedChannel
            val selected = current?.takeIf { channel -> channels.any { it.umaId == channel.umaId } }
            handleTabs(result, channels, selected)
        }
    }

    suspend fun handleTabs(result: Result<List<ChannelV2>>, channels: List<ChannelV2>, selected: ItemChannelInfo?) {
        val error = result.exceptionOrNull()
        val state = if (error == null) Success(updateChannels(channels).toImmutableList()) else Fail(error)
        dispatcher.handle(ChannelCardTabsStore.LoadChannels(state, selected))
        currentValue.currentSelectedChannel?.let { dispatcher.handle(ChannelCardTabsStore.PagesAvailable(it)) }
    }

    /**
     * Marks the channels that need a subscription the user does not have.
     */
    suspend fun updateChannels(channels: List<ChannelV2>): List<ChannelV2> = channels.map { channel ->
        channel.copy(needSubscription = channel.needSubscription && !subscriptionStore.hasSubscription(channel))
    }

    /**
     * Loads [channel] with its schedule and makes it the open channel; a channel the server does
     * not know is reported as a missing page.
     */
    fun loadChannelInfo(channel: ChannelV2, valvoroType: String) {
        val slug = channel.slug ?: return
        scope.launch {
            val result = channelV2UseCase.getChannel(slug, valvoroType)
            result.getOrNull()?.let { loaded ->
                dispatcher.handle(ChannelCardTabsStore.UpdateSelectedChannel(ItemChannelInfo.create(loaded, valvoroType)))
            }
            val error = result.exceptionOrNull()
            if (error is ApiException) {
                dispatcher.handle(ChannelCardTabsStore.PageNotFoundError(error))
            }
        }
    }

    /**
     * Opens [channel] in the card: it becomes the selected channel and its player is loaded.
     */
    fun onChannelClick(context: Context, channel: ChannelV2) {
        val item = ItemChannelInfo.create(channel, context.getString(R.string.valvoro_type))
        dispatcher.handle(ChannelCardTabsStore.SelectChannelTab(item))
        dispatcher.handle(ChannelCardTabsStore.UpdateSelectedChannel(item))
        dispatcher.handle(ChannelCardTabsStore.OnSelectedChannelChanged)
        dispatcher.handle(ChannelCardTabsStore.PagesAvailable(item))
    }

    private fun observeSubscriptions() {
        scope.launch {
            subscriptionStore.observeSubscriptionsStateFlow()
                .filterIsInstance<Success<List<Purchase>>>()
                .collect { purchases ->
                    val channels = currentValue.channels
                    val updated = if (channels is Success) Success(updateChannels(channels.result).toImmutableList()) else channels
                    dispatcher.handle(
                        ChannelCardTabsStore.LoadSubscriptions(
                            updated,
                            purchases.result.mapNotNull { it.productId }.toImmutableList(),
                        )
                    )
                }
        }
    }
}
