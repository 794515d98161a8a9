package ru.renritec.adsdk.api.settings

import android.app.Application
import androidx.media3.common.MediaItem
import ru.renritec.adsdk.api.analytics.model.BreadcrumbEvent

public class AdSdkSettings(
    @JvmField
    public val application: Application,
    @JvmField
    public val videoIdGetter: ((MediaItem) -> String)? = null,
    /**
     * Callback для отправки breadcrumb событий в вашу аналитическую систему (Crashlytics, Bugsnag и т.д.).
     *
     * @see BreadcrumbEvent
     */
    @JvmField
    public val breadcrumbEventSender: ((BreadcrumbEvent) -> Unit)? = null,

    /**
     * Основной UI паттерн который используется в текущем рантайме
     */
    public val appType: AppType,

    /**
     * Флаг, отвечающий за сохранение состояния рекламы после завершения воспроизведения видео.
     *
     * По умолчанию значение `true`.
     */
    public val saveAdStateWhenLeaveVideo: Boolean = true,
)
