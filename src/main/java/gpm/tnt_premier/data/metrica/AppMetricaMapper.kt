/*
 * Turns a domain analytics event and its device, user and session metadata into a named event with
 * a flat attribute map. map first puts the three metadata keys into a fresh map. It then walks a
 * nested when over the event hierarchy, where each branch picks an action string and may add its
 * own attributes. Most groups then add a screen prefix such as "card_", "tv_" or "mine_" to the
 * action. mapGalleryItemTarget writes a gallery target's kind and title into that same map under
 * keys the caller chooses. The resulting AppMetricaEvent is what AppMetricaSender hands to the SDK
 * unchanged.
 */
package gpm.tnt_premier.data.metrica

import gpm.tnt_premier.domain.entity.gallery.GalleryItemTarget
import gpm.tnt_premier.domain.entity.metrica.MetricaEvent
import gpm.tnt_premier.domain.entity.metrica.MetricaMetadata
import gpm.tnt_premier.domain.entity.metrica.MetricaPartEvent
import javax.inject.Inject

/**
 * Has no fields and no dependencies, so one instance can serve any number of calls.
 */
class AppMetricaMapper @Inject constructor() {

    /**
     * Both the event name and the attributes come from the same when: each branch adds its keys to
     * attrs as a side effect and yields the name as its value. Because the when is an expression
     * with no else, adding an event subtype stops compilation here until it gets a branch.
     */
    fun map(event: MetricaEvent, metadata: MetricaMetadata): AppMetricaEvent {
        // Values may be null, for example a missing gallery title. Writing a key a second time
        // replaces the earlier value, so the order of writes below matters.
        val attrs = HashMap<String, Any?>()
        // These go in first, so every event carries did, uid and sid. No branch below writes these
        // keys, so they are never replaced.
        attrs["did"] = metadata.deviceId
        attrs["uid"] = metadata.userId
        attrs["sid"] = metadata.sessionId

        val name = when (event) {
            is MetricaEvent.MenuClick -> {
                attrs["title"] = event.title
                "menu_tap"
            }

            is MetricaEvent.Main -> when (event) {
                is MetricaEvent.Main.Search -> "main_search"

                is MetricaEvent.Main.Scroll -> {
                    // Sends the index of the last visible item as reported, with no change to it.
                    attrs["lastVisible"] = event.lastVisiblePosition
                    "main_scroll"
                }

                is MetricaEvent.Main.GallerySection -> {
                    when (val sectionEvent = event.sectionEvent) {
                        is MetricaPartEvent.GallerySection.ClickDetails -> {
                            attrs["title"] = sectionEvent.sectionTitle
                            "main_tap_more"
                        }
                        is MetricaPartEvent.GallerySection.ClickItem -> {
                            attrs["title"] = sectionEvent.sectionTitle
                            // The target's kind goes under "type" here, which is free because the
                            // Main branch writes no type of its own.
                            mapGalleryItemTarget(
                                attrs = attrs,
                                target = sectionEvent.target,
                                attrTitle = "itemTitle",
                                attrType = "type",
                            )
                            "main_tap_banner"
                        }
                    }
                }
            }

            is MetricaEvent.Search -> {
                attrs["query"] = event.query
                "search"
            }

            is MetricaEvent.Film -> {
                // The inner action is the sealed action object and the outer action is the string
                // built from it. Branch attributes are written before title and type. For example,
                // ClickSeason with season 2 on a SERIES film gives "card_tap_season" with
                // season=2, the film title and type="series".
                val action = when (val action = event.action) {
                    is MetricaEvent.Film.Action.Open -> "open"

                    is MetricaEvent.Film.Action.ClickFavorite -> "tap_fav"
                    is MetricaEvent.Film.Action.ClickDownload -> "tap_load"

                    is MetricaEvent.Film.Action.ClickWatch -> "tap_watch"

                    is MetricaEvent.Film.Action.ExpandDescription -> "tap_descrip"

                    is MetricaEvent.Film.Action.ClickSeason -> {
                        attrs["season"] = action.season
                        "tap_season"
                    }

                    is MetricaEvent.Film.Action.ClickVideosAll -> {
                        attrs["season"] = action.season
                        // Both enums are matched in full. For example, ClickVideosAll with TRAILER
                        // becomes "card_tap_all_trailer".
                        when (action.type) {
                            MetricaEvent.Film.Action.VideoType.EPISODE -> "tap_all_series"
                            MetricaEvent.Film.Action.VideoType.TRAILER -> "tap_all_trailer"
                            MetricaEvent.Film.Action.VideoType.EXCLUSIVE -> "tap_all_behind"
                        }
                    }

                    is MetricaEvent.Film.Action.ClickVideo -> {
                        attrs["season"] = action.season
                        attrs["episode"] = action.episode
                        when (action.type) {
                            MetricaEvent.Film.Action.VideoType.EPISODE -> "tap_play_series"
                            MetricaEvent.Film.Action.VideoType.TRAILER -> "tap_play_trailer"
                            MetricaEvent.Film.Action.VideoType.EXCLUSIVE -> "tap_film_behind"
                        }
                    }

                    is MetricaEvent.Film.Action.Recommendations -> when (val sectionEvent = action.sectionEvent) {
                        is MetricaPartEvent.GallerySection.ClickDetails -> "tap_all_looklike"
                        is MetricaPartEvent.GallerySection.ClickItem -> {
                            // The target's kind goes under "itemType" rather than "type" because
                            // the film's own type is written to "type" afterwards and would
                            // replace it.
                            mapGalleryItemTarget(
                                attrs = attrs,
                                target = sectionEvent.target,
                                attrTitle = "itemTitle",
                                attrType = "itemType"
                            )
                            "tap_film_looklike"
                        }
                    }

                    is MetricaEvent.Film.Action.ClickShare -> {
                        attrs["season"] = action.season
                        "tap_share_card"
                    }
                }
                // Title and type are set for every Film action, after the action branch, so they
                // win over any same-named key an action branch might write.
                attrs["title"] = event.filmTitle
                attrs["type"] = when (event.filmType) {
                    MetricaEvent.Film.Type.MOVIE -> "movie"
                    MetricaEvent.Film.Type.SERIES -> "series"
                    MetricaEvent.Film.Type.SHOW -> "show"
                    MetricaEvent.Film.Type.UNKNOWN -> "unknown"
                }
                "card_$action"
            }

            is MetricaEvent.Tv -> {
                val action = when (event) {
                    is MetricaEvent.Tv.Open -> "open"
                    is MetricaEvent.Tv.ClickChannel -> {
                        // The Tv.Open branch writes no title, so an open event carries only the
                        // metadata keys.
                        attrs["title"] = event.channelTitle
                        "channel_tap"
                    }
                }
                "tv_$action"
            }

            is MetricaEvent.TvChannelScheduleDayClick -> {
                // The day label goes under "filter", the same key the AllVideo tabs use.
                attrs["title"] = event.channelTitle
                attrs["filter"] = event.dayTitle
                "card_tap_tv_programm"
            }

            is MetricaEvent.AllVideo -> {
                val action = when (event) {
                    is MetricaEvent.AllVideo.Open -> "open"

                    is MetricaEvent.AllVideo.ClickTab -> {
                        attrs["filter"] = event.tabTitle
                        "tap_filter"
                    }

                    is MetricaEvent.AllVideo.ClickSubTab -> {
                        attrs["filter"] = event.tabTitle
                        attrs["subFilter"] = event.subTabTitle
                        "tap_morefilter"
                    }
                }
                "all_video_$action"
            }

            is MetricaEvent.Profile -> {
                // Every profile name ends up with the "mine_" prefix, for example
                // "mine_tap_logout".
                val action = when (event) {
                    is MetricaEvent.Profile.Open -> {
                        attrs["loggedIn"] = event.isUserAuthorized
                        "open"
                    }

                    is MetricaEvent.Profile.ClickItem -> {
                        attrs["title"] = event.itemTitle
                        "tap_unit"
                    }
                    is MetricaEvent.Profile.ClickLogOut -> "tap_logout"
                    is MetricaEvent.Profile.ShowLogOutConfirm -> "show_popup_logout_sure"
                    is MetricaEvent.Profile.LogOutConfirmed -> {
                        attrs["confirmed"] = event.isConfirmed
                        "tap_popup_logout_sure"
                    }
                    is MetricaEvent.Profile.ClickLogIn -> "tap_login"

                }
                "mine_$action"
            }

            is MetricaEvent.Auth -> {
                // This group has no common prefix: each sub-branch returns a full name with its
                // own prefix.
                when (event) {
                    is MetricaEvent.Auth.Login -> {
                        val action = when (event) {
                            is MetricaEvent.Auth.Login.Open -> "open"
                            is MetricaEvent.Auth.Login.ClickClear -> "tap_del_email"
                            is MetricaEvent.Auth.Login.ClickNext -> "tap_next"
                            is MetricaEvent.Auth.Login.Close -> "tap_close"
                        }
                        "login_$action"
                    }

                    is MetricaEvent.Auth.PassRecovery -> {
                        val action = when (event) {
                            is MetricaEvent.Auth.PassRecovery.Open -> "open"
                            is MetricaEvent.Auth.PassRecovery.ClickBack -> "back"
                            is MetricaEvent.Auth.PassRecovery.ClickClose -> "close"
                            is MetricaEvent.Auth.PassRecovery.ClickNext -> "tap_next"

                            is MetricaEvent.Auth.PassRecovery.ShowReCaptcha -> "recapcha_open"
                            is MetricaEvent.Auth.PassRecovery.ServerError -> "error"

                            is MetricaEvent.Auth.PassRecovery.SuccessOpen -> "pass_send_open"
                            is MetricaEvent.Auth.PassRecovery.SuccessClickBack -> "pass_send_tap_back"
                            is MetricaEvent.Auth.PassRecovery.SuccessClickClose -> "pass_send_tap_close"
                        }
                        "fogetpass_$action"
                    }

                    is MetricaEvent.Auth.Password -> {
                        val action = when (val action = event.action) {
                            is MetricaEvent.Auth.Password.Action.Open -> "open"
                            is MetricaEvent.Auth.Password.Action.ClickBack -> "back"
                            is MetricaEvent.Auth.Password.Action.ClickClose -> "close"
                            is MetricaEvent.Auth.Password.Action.ClickNext -> "next"
                            is MetricaEvent.Auth.Password.Action.ClickPassRecovery -> "tap_fogetpass"

                            is MetricaEvent.Auth.Password.Action.PassSuccess -> "login_sucses_old_pass"
                            is MetricaEvent.Auth.Password.Action.PassError -> "login_error"

                            is MetricaEvent.Auth.Password.Action.ClickPassMedia -> "tap_PassMedia_auth"
                        }
                        // The same action maps to two names depending on the flag. For example,
                        // ClickNext becomes "login&PM_next" when passMedia is true and
                        // "login_old_next" otherwise.
                        val prefix = if (event.passMedia) {
                            "login&PM_"
                        } else {
                            "login_old_"
                        }
                        "$prefix$action"
                    }

                    is MetricaEvent.Auth.PassMediaLanding -> {
                        val action = when (event) {
                            is MetricaEvent.Auth.PassMediaLanding.Open -> "open"
                            is MetricaEvent.Auth.PassMediaLanding.ClickClose -> "tap_close"
                            is MetricaEvent.Auth.PassMediaLanding.ClickAbout -> "tap_more"
                            is MetricaEvent.Auth.PassMediaLanding.ClickAgreement -> "useragree"
                            is MetricaEvent.Auth.PassMediaLanding.ClickLogin -> "login"
                            is MetricaEvent.Auth.PassMediaLanding.Success -> "login_sucses"
                        }
                        "PassMedia_$action"
                    }
                }
            }

            is MetricaEvent.SingleSubscription -> {
                val action = when (event) {
                    is MetricaEvent.SingleSubscription.Open -> "open"
                    is MetricaEvent.SingleSubscription.ClickClose -> "tap_close"
                    is MetricaEvent.SingleSubscription.ClickPay -> "tap_try_free"
                    is MetricaEvent.SingleSubscription.OpenPayment -> "open_payment_agree"
                    is MetricaEvent.SingleSubscription.PaymentSuccess -> {
                        // PaymentSuccess and PaymentError share the name "subscription_payment";
                        // only "completed" tells them apart.
                        attrs["completed"] = true
                        "payment"
                    }

                    is MetricaEvent.SingleSubscription.PaymentError -> {
                        attrs["completed"] = false
                        "payment"
                    }

                    is MetricaEvent.SingleSubscription.ClickAgreement -> "tap_user_agree"
                }
                "subscription_$action"
            }

            is MetricaEvent.AuthByCode -> {
                // These branches compare by equality, not by type, so each case is a single value
                // rather than a class.
                val action = when (event) {
                    MetricaEvent.AuthByCode.Open -> "open"
                    MetricaEvent.AuthByCode.ClickAuth -> "tap_button"
                    MetricaEvent.AuthByCode.AuthSuccess -> {
                        attrs["completed"] = true
                        "success"
                    }

                    // AuthError also produces "login_code_success"; only completed=false marks the
                    // failure.
                    MetricaEvent.AuthByCode.AuthError -> {
                        attrs["completed"] = false
                        "success"
                    }
                }
                "login_code_$action"
            }

            is MetricaEvent.VideoDetail -> {
                val action = when (val action = event.action) {
                    is MetricaEvent.VideoDetail.Action.Open -> "open"
                    is MetricaEvent.VideoDetail.Action.ClickFavorite -> "tap_fav"
                    is MetricaEvent.VideoDetail.Action.ClickDownload -> "tap_load"
                    is MetricaEvent.VideoDetail.Action.ExpandDescription -> "tap_descrip"
                    is MetricaEvent.VideoDetail.Action.ClickShare -> "tap_share_series"

                    is MetricaEvent.VideoDetail.Action.ClickVideo -> {
                        // The tapped episode goes under "episodeTarget" because "episode" is
                        // written below with the current video's episode and would replace it.
                        attrs["episodeTarget"] = action.episode
                        "tap_play_series"
                    }
                }
                attrs["title"] = event.filmTitle
                attrs["type"] = when (event.filmType) {
                    MetricaEvent.VideoDetail.FilmType.MOVIE -> "movie"
                    MetricaEvent.VideoDetail.FilmType.SERIES -> "series"
                    MetricaEvent.VideoDetail.FilmType.SHOW -> "show"
                    MetricaEvent.VideoDetail.FilmType.UNKNOWN -> "unknown"
                }
                // The current season and episode are attached to every VideoDetail action, in
                // addition to the film title and type.
                attrs["season"] = event.season
                attrs["episode"] = event.episode
                "series_$action"
            }

            is MetricaEvent.HttpRequest -> {
                // HTTP logging reuses the analytics pipeline and sends the URL, the request and
                // response bodies and the response message as plain attributes.
                attrs["method"] = event.method
                attrs["url"] = event.url
                attrs["datetime"] = event.timestamp
                attrs["body"] = event.requestBody
                // The elapsed time is derived, not stored: a timestamp of 1200 and a
                // responseTimestamp of 1500 give 300, in whatever unit both timestamps use.
                attrs["time"] = event.responseTimestamp - event.timestamp
                attrs["code"] = event.responseCode
                attrs["message"] = event.responseMessage
                attrs["response"] = event.responseBody
                "log_http"
            }

        }
        // The map is passed on as it is, after all writes have finished.
        return AppMetricaEvent(name = name, attributes = attrs)
    }

    /**
     * Writes into the caller's map rather than returning values, so it must be called with the
     * same map that map is filling.
     */
    fun mapGalleryItemTarget(
        attrs: MutableMap<String, Any?>,
        target: GalleryItemTarget,
        attrTitle: String,
        attrType: String,
    ) {
        // Any target type not listed falls through to "unknown" with a null title.
        val (type, title) = when (target) {
            is GalleryItemTarget.Feeds -> "feeds" to target.title
            is GalleryItemTarget.Cardgroup -> "cardgroup" to target.title
            is GalleryItemTarget.Tags -> "tags" to target.title
            is GalleryItemTarget.Channel -> "channel" to target.title
            is GalleryItemTarget.Film -> "film" to target.title
            is GalleryItemTarget.Video -> "video" to target.title
            else -> "unknown" to null
        }
        // Both keys are always written, so the title key is present even when its value is null.
        attrs[attrType] = type
        attrs[attrTitle] = title
    }

}
