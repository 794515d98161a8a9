package ru.welsavia.channelone.tv1player.api.entries

import com.google.gson.annotations.SerializedName

data class Events(
    /**
     * произошла ошибка при проигровании рекламы
     */
    @SerializedName("adserror")
    val adsError: List<String>?,

    /**
     * клик по рекламе
     */
    @SerializedName("advert_click")
    val advertClick: List<String>?,

    /**
     * конец рекламного окна
     */
    @SerializedName("client_ad_block_end")
    val adBlockEnd: List<String>?,

    /**
     * зритель пропустил рекламный блок
     */
    @SerializedName("client_ad_block_skip")
    val adBlockSkip: List<String>?,

    /**
     * конец проигрывания рекламной вставки
     */
    @SerializedName("client_creative_end")
    val creativeEnd: List<String>?,

    /**
     * запрос рекламы без wrapper’а
     */
    @SerializedName("ad_request_no_wrapper")
    val adRequestNoWrapper: List<String>?,

    /**
     * конец проигрывания основного контента
     */
    @SerializedName("content_end")
    val contentEnd: List<String>?,

    /**
     * ошибка плеера
     */
    @SerializedName("error")
    val error: List<String>?,

    /**
     * событие хартбита
     */
    @SerializedName("heartbeat")
    val heartbeat: List<String>?,

    /**
     * хартбит для TNS
     */
    @SerializedName("heartbeat_tns")
    val heartbeatTns: List<String>?,

    /**
     * завершение инициализации плеера
     */
    @SerializedName("init_end")
    val initComplete: List<String>?,

    /**
     * плеер ушел в паузу
     */
    @SerializedName("pause_start")
    val pauseStart: List<String>?,

    /**
     * плеер вышел из паузы
     */
    @SerializedName("pause_end")
    val pauseEnd: List<String>?,

    /**
     * начало проигрывания рекламной вставки
     */
    @SerializedName("client_creative_start")
    val creativeStart: List<String>?,

    /**
     * событие запроса для TVIS
     */
    @SerializedName("tvis_request_no_wrapper")
    val tvisRequest: List<String>?,

    /**
     * начало показа креатива TVIS
     */
    @SerializedName("tvis_creative_start")
    val tvisCreativeStart: List<String>?,

    /**
     * завершение показа креатива TVIS
     */
    @SerializedName("tvis_creative_end")
    val tvisCreativeEnd: List<String>?,

    /**
     * ошибка TVIS
     */
    @SerializedName("tvis_error")
    val tvisError: List<String>?,

    /**
     * креатив TVIS развёрнут
     */
    @SerializedName("tvis_creative_expanded")
    val tvisCreativeExpanded: List<String>?,

    /**
     * начало блекаута
     */
    @SerializedName("client_blackout_start")
    val blackoutStart: List<String>?,

    /**
     * первое воспроизведение контента или рекламы
     */
    @SerializedName("first_play_or_ad")
    val firstPlayOrAd: List<String>?,

    /**
     * отсылается в случае неудачной попытке проигрывания основного контента или рекламы
     */
    @SerializedName("stream_fail")
    val streamFail: List<String>?,

    /**
     * ошибка API
     */
    @SerializedName("apierror")
    val apiError: List<String>?,

    /**
     * загрузка VAST креатива
     */
    @SerializedName("ad_creative_vast_loaded")
    val adCreativeVastLoaded: List<String>?,

    /**
     * скачивание медиафайла креатива
     */
    @SerializedName("ad_creative_loaded")
    val adCreativeLoaded: List<String>?,

    /**
     * ошибка трекинга ссылок
     */
    @SerializedName("ad_tracking_failed")
    val adTrackingFailed: List<String>?,

    /**
     * эвент запроса сокдема
     */
    @SerializedName("socdem_request")
    val socdemRequest: List<String>?,

    /**
     * эвент получение данных от сокдема
     */
    @SerializedName("socdem_load")
    val socdemLoad: List<String>?,

    /**
     * эвент ошибки получения сокдема
     */
    @SerializedName("socdem_error")
    val socdemError: List<String>?,

    /**
     * эвент первого воспроизведения
     */
    @SerializedName("first_play")
    val firstPlay: List<String>?,

    /**
     * эвент отправки формы feedback
     */
    @SerializedName("feedback_send")
    val feedbackSend: List<String>?,

    /**
     * ошибки, которые возникают в процессе работы формы feedback
     */
    @SerializedName("feedback_error")
    val feedbackError: List<String>?,

    /**
     * старт основного контента
     */
    @SerializedName("content_start")
    val contentStart: List<String>?,
)
