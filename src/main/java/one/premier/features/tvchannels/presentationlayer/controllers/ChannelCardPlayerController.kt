package one.premier.features.tvchannels.presentationlayer.controllers

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.objects.channels.ChannelProgramV2
import gpm.tnt_premier.objects.channels.ChannelV2
import gpm.tnt_premier.objects.tvlive.ItemChannelInfo
import gpm.tnt_premier.server.misc.isGracefulDegradationCandidate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import one.premier.base.flux.AbstractStore
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IController
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.feature.business.metrics.api.entity.GracefulDegradationWarningBusinessMetricsParams
import one.premier.features.tvchannels.busineslayer.ChannelV2UseCase
import one.premier.features.tvchannels.presentationlayer.stores.ChannelCardPlayerStore
import one.premier.features.tvchannels.presentationlayer.stores.PlayerStyle
import org.koin.java.KoinJavaComponent

/**
 * The channel card's player part: the open channel and its schedule, split into today, tomorrow
 * and the day after, with the programme on air.
 */
class ChannelCardPlayerController(
    val scope: CoroutineScope,
) : IController<ChannelCardPlayerStore.State> {

    override val store: AbstractStore<ChannelCardPlayerStore.State> = ChannelCardPlayerStore()

    override val dispatcher: Dispatcher = Dispatcher()

    val businessMetricsFeature: BusinessMetricsFeature by KoinJavaComponent.getKoin().inject()

    private val channelV2UseCase: ChannelV2UseCase by KoinJavaComponent.getKoin().inject()

    /**
     * The link type the channel's stream is taken under.
     */
    var valvoroType: String = ""
        private set

    /**
     * The channel that is open.
     */
    var currentData: ItemChannelInfo? = null
        private set

    init {
        dispatcher.add(store)
    }

    fun setCurrentData(item: ItemChannelInfo) {
        currentData = item
    }

    /**
     * Opens [item] and loads its schedule.
     */
    fun loadChannelInfo(item: ItemChannelInfo, valvoroType: String) {
        this.valvoroType = valvoroType
        setCurrentData(item)
        dispatcher.handle(ChannelCardPlayerStore.InitChannel(Success(item)))
        loadPrograms(item.slug)
    }

    /**
     * Loads the open channel again.
     */
    fun retry() {
        currentData?.let { loadChannelInfo(it, valvoroType) }
    }

    fun retryLoadPrograms() {
        currentData?.let { loadPrograms(it.slug) }
    }

    fun selectDay(index: Int) {
        dispatcher.handle(ChannelCardPlayerStore.SelectProgramsDay(index))
        val state = currentValue
        val day = state.dayPrograms(index)
        val (programId, position) = currentProgramPosition(day)
        dispatcher.handle(ChannelCardPlayerStore.LoadPrograms(Success(day), programId, position))
    }

    fun updatePlayerStyle(playerStyle: PlayerStyle) {
        dispatcher.handle(ChannelCardPlayerStore.UpdatePlayerStyle(playerStyle))
    }

    private fun loadPrograms(slug: String) {
        dispatcher.handle(ChannelCardPlayerStore.LoadPrograms(Pending()))
        scope.launch {
            val result = channelV2UseCase.getChannel(slug, valvoroType)
            val channel = result.getOrNull()
            val error = result.exceptionOrNull()
            if (channel != null) {
                val item = ItemChannelInfo.create(channel, valvoroType)
                setCurrentData(item)
                dispatcher.handle(ChannelCardPlayerStore.InitChannel(Success(item)))
            } else {
                dispatcher.handle(ChannelCardPlayerStore.InitChannel(Fail(error)))
            }
            handlePrograms(slug, channel, error)
        }
    }

    private fun handlePrograms(channelId: String, channel: ChannelV2?, error: Throwable?) {
        if (error != null && error.isGracefulDegradationCandidate()) {
            businessMetricsFeature.sendBusinessMetrics(
                GracefulDegradationWarningBusinessMetricsParams.buildMessage(
                    error,
                    "Ошибка получения данных для программы тв-канала /uma-api/live_tv/channel/$channelId"
                )
            )
        }
        val tvPrograms = channel?.tvPrograms
        if (tvPrograms == null) {
            dispatcher.handle(ChannelCardPlayerStore.LoadPrograms(Fail(error)))
            return
        }
        val days = splitByDays(tvPrograms)
        val firstDay = days.getOrNull(0).orEmpty()
        val secondDay = days.getOrNull(1).orEmpty()
        val thirdDay = days.getOrNull(2).orEmpty()
        val selected = when (currentValue.currentDayIndex) {
            0 -> firstDay
            1 -> secondDay
            else -> thirdDay
        }
        val (programId, position) = currentProgramPosition(selected)
        dispatcher.handle(
            ChannelCardPlayerStore.SaveDayPrograms(
                firstDay.toPersistentList(),
                secondDay.toPersistentList(),
                thirdDay.toPersistentList(),
            )
        )
        dispatcher.handle(ChannelCardPlayerStore.LoadPrograms(Success(selected), programId, position))
    }

    /**
     * Groups the programmes by their start day, the first group being today's; each later day
     * begins with the programme before it, so one running past midnight shows on both days.
     */
    private fun splitByDays(programs: List<ChannelProgramV2>): List<List<ChannelProgramV2>> {
        if (programs.isEmpty()) return emptyList()
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val days = mutableListOf<List<ChannelProgramV2>>()
        var current = mutableListOf(programs.first())
        var previous = programs.first()
        var currentDay = format.format(Date())
        for (program in programs.drop(1)) {
            val day = program.startTsDate?.let { format.format(it) }.orEmpty()
            if (day == currentDay) {
                current.add(program)
            } else {
                days.add(current)
                current = mutableListOf(previous, program)
                currentDay = day
            }
            previous = program
        }
        days.add(current)
        return days
    }

    private fun ChannelCardPlayerStore.State.dayPrograms(index: Int): List<ChannelProgramV2> = when (index) {
        0 -> todayPrograms
        1 -> tomorrowPrograms
        else -> dayAfterTomorrowPrograms
    }

    companion object {

        /**
         * The programme on air in [programs] and its position, or no id and position 0 when none
         * is on air.
         */
        fun currentProgramPosition(programs: List<ChannelProgramV2>): Pair<String?, Int> {
            val now = Date()
            val index = programs.indexOfFirst { program ->
                val start = program.startTsDate
                val end = program.endTsDate
                start != null && end != null && !now.before(start) && now.before(end)
            }
            return if (index >= 0) programs[index].id to index else null to 0
        }
    }
}
