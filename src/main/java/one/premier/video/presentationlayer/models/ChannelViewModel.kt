package one.premier.video.presentationlayer.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.States
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.misc.DayStartHelper
import gpm.tnt_premier.objects.channels.ChannelProgram
import gpm.tnt_premier.objects.tvlive.ItemChannelInfo

import one.premier.base.injector.Injector
import one.premier.video.businesslayer.managers.ChannelManager

class ChannelViewModel : ViewModel() {
    val channelManager: ChannelManager by lazy {
        Injector.inject(null, ChannelManager::class.java)
    }
    val state = MutableLiveData<States<ItemChannelInfo>>()
    val stateProgram = MutableLiveData<States<List<ChannelProgram>>>()
    var currentData: ItemChannelInfo? = null
    lateinit var dayStartHelper: DayStartHelper
    var dayStartMinutes: Int = 0
    var lastGuideOffset = 0
    var currentProgramIndex = 0
    private var valvoroType: String = ""
    var lastGuideTimeZone: List<String>? = null

    /**
     * Метод для поиска текущей передачи в расписании
     * @param programs Список передач
     * @return Индекс текущей передачи
     */
    fun findCurrentProgram(programs: List<ChannelProgram>): Int {
        // Both ends of a program's interval count as current, and the first match in list order
        // wins.
        val now = System.currentTimeMillis()
        programs.forEachIndexed { index, item ->
            val start = item.start
            val end = item.end
            // Если у передачи не указано время начала или окончания
            if (start == null || end == null) return@forEachIndexed
            // Programs missing a start or an end are skipped and never match.
            if (now <= end.time && start.time <= now) return index
        }

        // Если текущая передача не найдена
        return 0
    }

    fun state(): LiveData<States<ItemChannelInfo>> = state
    fun stateProgram(): LiveData<States<List<ChannelProgram>>> = stateProgram

    /**
     * Обертка над методом для загрузки информации по каналу
     */
    fun loadChannelData() {
        // currentData must already be set by setData, or the !! below throws.
        state.postValue(Pending())
        // The callback uses postValue, so it may run on any thread.
        channelManager.schedule("", currentData!!.id) { channel, error ->
            channel?.let {
                currentData = ItemChannelInfo.create(it, valvoroType)
                state.postValue(Success(currentData!!))
            } ?: state.postValue(Fail(error))
        }
    }

    /**
     * Обертка над методом для загрузки расписания по каналу
     */
    fun loadSchedule(offset: Int, timezone: List<String>? = null) {
        stateProgram.postValue(Pending())
        // Offset and timezone are stored before the early return, so retryLoadGuide repeats
        // exactly this request.
        lastGuideOffset = offset
        lastGuideTimeZone = timezone

        // Для витрины меняем слаг
        val slug = if (currentData?.valvoro == true) "live" else ""
        // The window starts at the day start for a day offset days from today and ends at
        // dayStartHelper.add(now, 1).
        val now = dayStartHelper.getDayStart(dayStartHelper.date(offset))
        val tomorrow = dayStartHelper.add(now, 1)

        // Если выбранный список имеет тайм зоны и московская таймзона НЕ указана,
        // то возвращаем пустое расписание.
        if (timezone?.isNotEmpty() == true && !timezone.contains(MOSCOW_TIMEZONE)) {
            // A non-empty timezone list without MOSCOW_TIMEZONE gives an empty schedule with no
            // request. A null or empty list still loads.
            stateProgram.postValue(Success(listOf()))
            return
        }
        // A failed response is shown as Fail; an empty response is shown as an empty Success.
        channelManager.schedule(slug, currentData!!.id, timezone, now, tomorrow) { scheduleChannel, throwable ->
            scheduleChannel?.programs?.let {
                currentProgramIndex = findCurrentProgram(it)
                stateProgram.postValue(Success(it))
            } ?: if (throwable != null) stateProgram.postValue(Fail(throwable))
            else stateProgram.postValue(Success(listOf()))
        }
    }

    /**
     * Метод для повторной загрузки тех данных, который были до этого загружены
     */
    fun retry() {
        val data = currentData
        // Clearing currentData first stops setData's equality check from returning early.
        currentData = null
        data?.let {
            setData(it, dayStartMinutes, valvoroType)
        }
    }

    /**
     * Метод для установки инфо по каналу и начала логики загрузки
     *
     * @param data Данные по каналу
     * @param dayStartMinutes Оффсет дня для дня начала расписания
     */
    fun setData(data: ItemChannelInfo, dayStartMinutes: Int, valvoroType: String) {
        // Если данные совпадают, то обработка не требуется
        if (currentData == data) return
        this.valvoroType = valvoroType
        this.dayStartMinutes = dayStartMinutes
        // dayStartHelper is only created here, so loadSchedule before the first setData throws.
        dayStartHelper = DayStartHelper(dayStartMinutes)

        // Если данные новые
        currentData = data

        // Если videoId не задан, загружаем данные по каналу
        if (data.videoId.isNullOrEmpty()) loadChannelData()
        else state.postValue(Success(data))
    }

    /**
     * Повторная загрузка расписания
     */
    fun retryLoadGuide() {
        loadSchedule(lastGuideOffset, lastGuideTimeZone)
    }

    companion object {
        const val MOSCOW_TIMEZONE = "Europe/Moscow"
    }
}
