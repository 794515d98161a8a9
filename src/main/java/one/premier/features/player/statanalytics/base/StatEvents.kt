/*
 * Names of the player statistics events, each mapped to the string sent as its event name. Some
 * keep an old name next to the current one, such as OldPlayStart "video_start" beside PlayStart
 * "play_start", and OldHeartBeat beside HeartBeat.
 */
package one.premier.features.player.statanalytics.base

enum class StatEvents(val eventName: String) {
    Player("player"),
    Buffer("buffer"),
    Seasons("seasons"),
    Episodes("episodes"),
    Settings("settings"),
    PlayStart("play_start"),
    OldPlayStart("video_start"),
    NextVideo("next_video"),
    PrevVideo("prev_video"),
    Chromecast("chromecast"),
    NextEpisode("next_episode"),
    StatStopClose("statstop_close"),
    SubtitlesAudio("subtitles_audio"),
    SeasonsEpisodes("seasons_episodes"),
    PauseRecommendation("pause_recomendation"),
    PauseRecommendationClick("pause_recomendation_click"),
    Complete("video_complete"),
    PlaybackToCaptions("playback_to_captions"),
    PlaybackStart("playback_start"),
    VideoLoad("video_load"),
    HeartBeat("heartbeat"),
    OldHeartBeat("video_heartbeat");
}
