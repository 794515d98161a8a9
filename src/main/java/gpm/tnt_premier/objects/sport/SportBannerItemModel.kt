package gpm.tnt_premier.objects.sport

/**
 * Хранение информации о баннере для спорта в паленте
 *
 * [title] - Основной заголовок баннера
 * [date] - Дата
 * [leagueTitle] - Заголовок для лиги
 * [leagueIcon] - Иконка лиги
 * [labelIcon] - ICON лейбла
 * [firstTeamIcon] - ICON первой команды
 * [secondTeamIcon] - ICON второй команды
 * [translationStatus] - Статус трансляции
 * [isNeedSubscription] - Признак что требуется наличие подписки
 */
data class SportBannerItemModel(
    val title: String?,
    val date: String?,
    val leagueTitle: String?,
    val leagueIcon: String?,
    val labelIcon: String?,
    val firstTeamIcon: String?,
    val secondTeamIcon: String?,
    val translationStatus: String?,
    val isNeedSubscription: Boolean?
)
