/*
 * Builds the three selectable days of the TV guide (today, tomorrow and the day after) once, at
 * construction. It uses the current day start reported by ChannelsInteractor and titles from
 * string resources. selectedDay starts at the first of these days, and prepareDays hands the same
 * prebuilt TvGuideDays to the onReady callback on every call.
 */
package gpm.tnt_premier.featureTvDetail.models.mediator.components

import gpm.tnt_premier.domain.usecase.ChannelsInteractor
import gpm.tnt_premier.featureTvDetail.R
import gpm.tnt_premier.featureTvDetail.models.Day
import gpm.tnt_premier.featureTvDetail.models.TvGuideDays
import gpm.tnt_premier.featureTvDetail.models.mediator.core.Component
import gpm.premier.component.ui.resources.ResourceManager

import java.util.Calendar

/**
 * Данный компонент подготавливает дни, в рамках которых возможно запросить
 * данные о телепрограммах
 * @param channelsInteractor интерактор телеканалов
 * @param resourceManager менеджер ресурсов
 * @param onReady каллбек о готовности данных
 */
internal class TvGuideDaysComponent(
    private val channelsInteractor: ChannelsInteractor,
    private val resourceManager: ResourceManager,
    private val onReady: (TvGuideDays) -> Unit
) : Component {

    // Данные ================================================================

    val tvGuideDays = run {
        val currDayStart = channelsInteractor.dayStartHelper.currDayStart
        val currentDayOfWeek = Calendar.getInstance()
            .apply { time = currDayStart }
            .get(Calendar.DAY_OF_WEEK)
        // Kotlin's % keeps the sign, so this gives 0 on Monday, 2 on Wednesday and -1 on Sunday.
        // Adding offset 2 later gives index 4 for Wednesday and 1 for Sunday, which always stays
        // within 0..6.
        val mondayDayCorrection = (currentDayOfWeek - Calendar.MONDAY) % 7

        val weekDays = resourceManager.getArrayAsList(R.array.week_days)

        val tvGuideDaysTitle = resourceManager.getString(R.string.tv_detail_days_title)
        // Offsets 0 and 1 use fixed titles, and only offset 2 takes its title from week_days by
        // weekday.
        val days = (0..2).map {
            val dayTitle = when (it) {
                0 -> resourceManager.getString(R.string.tv_detail_day_this)
                1 -> resourceManager.getString(R.string.tv_detail_day_next1)
                else -> weekDays[(mondayDayCorrection + it) % 7]
            }
            Day(
                offset = it,
                title = dayTitle
            )
        }
        TvGuideDays(title = tvGuideDaysTitle, days = days)
    }

    // Состояние =============================================================

    var selectedDay: Day = tvGuideDays.days.first()

    // ### prepareDays ###

    /**
     * метод сообщает о готовности дней
     */
    fun prepareDays() {
        onReady(tvGuideDays)
    }

    // ### Component ###

    override fun release() {
        // nothing to be done
    }
}
