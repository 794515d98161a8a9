package gpm.tnt_premier.domain.entity.contentNotification

/**
 * Статус подписки на новый контент для группы контентных айтемов
 */
enum class ContentToNotificationStatus {
    /**
     * Подписка активная
     */
    SUBSCRIBED,

    /**
     * Подписка не активная
     */
    UN_SUBSCRIBED
}
