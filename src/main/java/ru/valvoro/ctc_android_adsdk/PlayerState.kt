package ru.valvoro.ctc_android_adsdk

/** Состояния плеера */
enum class PlayerState {
    /** Состояние по умолчанию, плеер только инициализирован. */
    NotSetURL,
    /** Состояние готовности воспроизведения */
    ReadyToPlay,
    /** Состояние буферизации */
    Buffering,
    /** Состояние окончания буферизации */
    BufferFinished,
    /** Состояние завершения воспроизведения */
    PlayedToTheEnd,
    /** Состояние ошибки */
    Error
}
