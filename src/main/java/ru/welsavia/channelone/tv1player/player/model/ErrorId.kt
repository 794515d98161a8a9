package ru.welsavia.channelone.tv1player.player.model

/**
 * Ids of the player's errors, shown to the user in the error dialog and sent to statistics.
 * API0 stands for the remote config, API1 for the stream api, API2 for the statistics api,
 * LS for the live stream itself and PTB for the stream provider.
 */
enum class ErrorId {
    API0DE,
    API0NW,
    API0IU,
    API1NW,
    API1UN,
    API1EM,
    API2PE,
    API2RE,
    LS,
    PTB;

    /** The id as it is shown and sent: the constant's name. */
    val errorId: String get() = name
}
