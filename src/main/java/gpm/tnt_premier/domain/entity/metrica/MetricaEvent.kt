/*
 * A sealed hierarchy of analytics event values. Events are grouped by screen or flow:
 * parameterless events are singleton objects, and events that carry data are data classes. Because
 * every subtype is nested in MetricaEvent, a `when` over an event can be exhaustive without an
 * else branch. Film, VideoDetail and Password pair identifying fields with a nested Action, so one
 * class covers every interaction on that screen.
 */
package gpm.tnt_premier.domain.entity.metrica

/**
 * Each subtype is declared inside this class, so adding one makes any exhaustive `when` over
 * MetricaEvent fail to compile until it handles the new case.
 */
sealed class MetricaEvent {

    sealed class Main : MetricaEvent() {
        object Search : Main()
        data class Scroll(val lastVisiblePosition: Int): Main()
        /**
         * Wraps the same part-event type that Film.Action.Recommendations carries, so gallery
         * sections on the main screen and in recommendations share one payload shape.
         */
        data class GallerySection(val sectionEvent: MetricaPartEvent.GallerySection): Main()
    }

    sealed class Auth : MetricaEvent() {

        sealed class PassMediaLanding : Auth() {
            object Open : PassMediaLanding()
            object ClickLogin : PassMediaLanding()

            object ClickClose : PassMediaLanding()
            object ClickAbout : PassMediaLanding()
            object ClickAgreement : PassMediaLanding()

            object Success : PassMediaLanding()
        }

        sealed class Login : Auth() {

            object Open : Login()
            object Close : Login()

            object ClickNext : Login()
            object ClickClear : Login()
        }

        /**
         * One data class holds both the flag and the action, so equality compares both:
         * Password(true, Action.Open) is not equal to Password(false, Action.Open).
         */
        data class Password(val passMedia: Boolean, val action: Action) : Auth() {
            sealed class Action {
                object Open : Action()

                object ClickNext : Action()
                object ClickClose : Action()
                object ClickBack : Action()

                object ClickPassMedia : Action()
                object ClickPassRecovery : Action()

                object PassSuccess : Action()
                object PassError : Action()
            }
        }

        sealed class PassRecovery : Auth() {

            object Open : PassRecovery()

            object ClickNext : PassRecovery()
            object ClickClose : PassRecovery()
            object ClickBack : PassRecovery()

            object ShowReCaptcha : PassRecovery()
            object ServerError : PassRecovery()

            object SuccessOpen : PassRecovery()
            object SuccessClickClose : PassRecovery()
            object SuccessClickBack : PassRecovery()
        }
    }

    sealed class AuthByCode : MetricaEvent() {

        object Open : AuthByCode()
        object ClickAuth : AuthByCode()

        object AuthSuccess : AuthByCode()
        object AuthError : AuthByCode()
    }

    sealed class Profile : MetricaEvent() {

        object ClickLogIn : Profile()
        object ClickLogOut : Profile()
        data class Open(val isUserAuthorized: Boolean) : Profile()
        data class ClickItem(val itemTitle: String) : Profile()

        object ShowLogOutConfirm : Profile()
        data class LogOutConfirmed(val isConfirmed: Boolean) : Profile()
    }

    sealed class SingleSubscription : MetricaEvent() {

        /**
         * FromType is an enum nested in the Open object, and Open itself has no properties.
         */
        object Open : SingleSubscription() {
            enum class FromType {
                /**
                 * Unlike Film.Type and VideoDetail.FilmType, this list also includes CHANNEL.
                 */
                MOVIE, SERIES, SHOW, CHANNEL, UNKNOWN
            }
        }
        object ClickClose : SingleSubscription()
        object ClickAgreement : SingleSubscription()
        object ClickPay : SingleSubscription()
        object OpenPayment : SingleSubscription()
        object PaymentSuccess : SingleSubscription()
        object PaymentError : SingleSubscription()
    }

    sealed class AllVideo : MetricaEvent() {
        object Open : AllVideo()
        data class ClickTab(val tabId: String, val tabTitle: String) : AllVideo()
        data class ClickSubTab(val tabId: String, val tabTitle: String, val subTabId: String, val subTabTitle: String) : AllVideo()
    }

    data class Search(val query: String): MetricaEvent()

    sealed class Tv : MetricaEvent() {
        object Open : Tv()
        data class ClickChannel(val channelId: String, val channelTitle: String) : Tv()
    }

    /**
     * Declared at the top level rather than under Tv, and it carries the channel's id and title
     * together with the day's title.
     */
    data class TvChannelScheduleDayClick(
        val channelId: String,
        val channelTitle: String,
        val dayTitle: String,
    ) : MetricaEvent()

    /**
     * The film's id, title and type travel with every action, so each Action subtype only adds
     * what is specific to that interaction.
     */
    data class Film(val filmId: String, val filmTitle: String, val filmType: Type, val action: Action) : MetricaEvent() {
        enum class Type {
            MOVIE, SERIES, SHOW, UNKNOWN
        }

        sealed class Action {
            /**
             * Names the kind of video clicked, used by ClickVideo and ClickVideosAll.
             */
            enum class VideoType {
                EPISODE, TRAILER, EXCLUSIVE
            }

            object Open : Action()
            object ClickWatch : Action()

            /**
             * A null season is a valid value here, just as it is in ClickVideo, ClickVideosAll and
             * ClickShare.
             */
            data class ClickSeason(val season: Int?) : Action()

            data class ClickVideo(
                val id: String,
                val season: Int?,
                val episode: Int?,
                val type: VideoType
            ) : Action()

            data class ClickVideosAll(val season: Int?, val type: VideoType) : Action()
            data class Recommendations(val sectionEvent: MetricaPartEvent.GallerySection) : Action()

            object ClickFavorite : Action()
            object ClickDownload : Action()
            /**
             * A plain class rather than a data class, so equality is by reference: two
             * ClickShare(1) instances are not equal, and toString does not print the season.
             */
            class ClickShare(val season: Int?) : Action()
            object ExpandDescription : Action()
        }
    }

    /**
     * Here season and episode are non-null Int, while Film's actions take nullable seasons.
     */
    data class VideoDetail(
        val filmId: String,
        val filmTitle: String,
        val filmType: FilmType,
        val season: Int,
        val episode: Int,
        val videoId: String,
        val action: Action,
    ) : MetricaEvent() {
        enum class FilmType {
            MOVIE, SERIES, SHOW, UNKNOWN
        }

        sealed class Action {
            object Open : Action()
            /**
             * The clicked video's episode is nullable, even though the enclosing event's episode
             * is not.
             */
            data class ClickVideo(val id: String, val episode: Int?) : Action()
            object ClickFavorite : Action()
            object ClickDownload : Action()
            object ClickShare : Action()
            object ExpandDescription : Action()
        }
    }

    data class MenuClick(
        val id: String,
        val title: String,
    ): MetricaEvent()

    /**
     * Holds both sides of one exchange: the request's method, url, body and timestamp, plus the
     * response's timestamp, code, message and body. The request and response times are separate
     * Long values, so their difference gives the elapsed time.
     */
    data class HttpRequest(
        val method: String,
        val url: String,
        val timestamp: Long,
        val requestBody: String,
        val responseTimestamp: Long,
        val responseCode: Int,
        val responseMessage: String,
        val responseBody: String,
    ): MetricaEvent()
}
