/*
 * Declares the Retrofit calls for the account side of the app: profiles and avatars, adult-code
 * and user settings, login and logout, search history, split decisions, and catalog filters and
 * content. It also covers messages, promo codes, smart-TV pairing, payments and subscriptions,
 * special offers, push tokens, search and content notifications. Path constants at the top name
 * many of these endpoints, while each annotation keeps its own literal. Most calls carry
 * @ApiConfig with the API destination and the EXCLUDE_ALL profile strategy. The two catalog count
 * calls use INCLUDE_ALL, and the payment-type, special-offer and subscription-offer calls carry
 * none.
 */
package gpm.tnt_premier.server.datalayer.accessors

import com.google.gson.JsonObject

import gpm.tnt_premier.datalayer.accessors.ApiConfig
import gpm.tnt_premier.datalayer.accessors.Destinations
import gpm.tnt_premier.datalayer.accessors.ProfileStrategies
import gpm.tnt_premier.features.account.businesslayer.objects.AuthInfoModel
import gpm.tnt_premier.objects.ApiResponse
import gpm.tnt_premier.objects.CatalagCountClickRequest
import gpm.tnt_premier.objects.CatalagCountResponse
import gpm.tnt_premier.objects.CatalogItemsResponse
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmEntityResponse
import gpm.tnt_premier.objects.NotificationAddRequest
import gpm.tnt_premier.objects.NotificationGetRequest
import gpm.tnt_premier.objects.NotificationGetResponse
import gpm.tnt_premier.objects.PushTokenRequest
import gpm.tnt_premier.objects.PushTokenResponse
import gpm.tnt_premier.objects.Root
import gpm.tnt_premier.objects.SmartAuthRequest
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.objects.account.auth.OtpRequest
import gpm.tnt_premier.objects.account.auth.CheckSmartResponse
import gpm.tnt_premier.objects.account.auth.RegisterSmartRequest
import gpm.tnt_premier.objects.account.auth.RegisterSmartResponse
import gpm.tnt_premier.objects.account.profile.CheckAdultCodeRequest
import gpm.tnt_premier.objects.account.profile.CreateProfileRequest
import gpm.tnt_premier.objects.account.profile.EditProfileRequest
import gpm.tnt_premier.objects.account.profile.NotificationReadRequest
import gpm.tnt_premier.objects.account.profile.NotificationsResponse
import gpm.tnt_premier.objects.account.profile.ProfileListResponse
import gpm.tnt_premier.objects.account.profile.RemoveProfileRequest
import gpm.tnt_premier.objects.account.profile.ResponseAvatar
import gpm.tnt_premier.objects.account.profile.ResponseAvatarFrame
import gpm.tnt_premier.objects.account.profile.ResponseProfileSelect
import gpm.tnt_premier.objects.account.profile.SelectProfileRequest
import gpm.tnt_premier.objects.account.profile.StringResponse
import gpm.tnt_premier.objects.account.profile.UpdateAdultCodeRequest
import gpm.tnt_premier.objects.account.profile.UserSettingsResponse
import gpm.tnt_premier.objects.account.promocode.ActivatePromocodeRequest
import gpm.tnt_premier.objects.account.promocode.CheckPromocodeActivationResponse
import gpm.tnt_premier.objects.account.promocode.CheckPromocodeResponse
import gpm.tnt_premier.objects.account.subscriptions.Purchase
import gpm.tnt_premier.objects.activePurchases.PaymentResultResponse
import gpm.tnt_premier.objects.activePurchases.PurchaseRequest
import gpm.tnt_premier.objects.account.subscriptions.products.AvailableProductsResponse
import gpm.tnt_premier.objects.account.subscriptions.tariff.ProductTariffV2
import gpm.tnt_premier.objects.api.MailingSettings
import gpm.tnt_premier.objects.catalog.FiltersResponse
import gpm.tnt_premier.objects.newBack.PromoBody
import gpm.tnt_premier.objects.newBack.PromoResponse
import gpm.tnt_premier.objects.search.SearchHistoryBody
import gpm.tnt_premier.objects.search.SearchHistoryResponse
import gpm.tnt_premier.objects.specialoffer.SpecialOfferAcceptRequest
import gpm.tnt_premier.objects.specialoffer.SpecialOfferAcceptResponse
import gpm.tnt_premier.objects.specialoffer.SpecialOfferDeclineResponse
import gpm.tnt_premier.objects.specialoffer.SpecialOfferResponse
import gpm.tnt_premier.objects.subscriptions.RestoreSubscription
import gpm.tnt_premier.objects.subscriptions.SubscriptionError
import gpm.tnt_premier.objects.subscriptions.offer.SubscriptionsOfferResponse
import gpm.tnt_premier.objects.subscriptions.yoocassa.AddNewPaymentMethodRequest
import gpm.tnt_premier.objects.subscriptions.yoocassa.AddNewPaymentMethodResult
import gpm.tnt_premier.objects.subscriptions.yoocassa.CancelSubscription
import gpm.tnt_premier.objects.subscriptions.yoocassa.CancelSubscriptionResponse
import gpm.tnt_premier.objects.subscriptions.yoocassa.CreatePaymentRequest
import gpm.tnt_premier.objects.subscriptions.yoocassa.CreatePaymentResult
import gpm.tnt_premier.objects.subscriptions.yoocassa.PaymentStatusResult
import gpm.tnt_premier.objects.subscriptions.yoocassa.PaymentType
import gpm.tnt_premier.objects.subscriptions.yoocassa.RenewalResponse
import gpm.tnt_premier.objects.subscriptions.yoocassa.SavedCard
import gpm.tnt_premier.objects.subscriptions.yoocassa.StatusAddingNewPaymentMethodResult
import gpm.tnt_premier.objects.variator.VariatorConfigResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Shared by both oauth2auth overloads.
 */
const val OAUTH2_AUTH_PATH: String = "/app/v2/oauth2/auth"
/**
 * The path of splitDecide.
 */
const val SPLIT_DECIDE_PATH: String = "/app/v1/split/decide"
/**
 * The path of deviceLogout.
 */
const val DEVICE_LOGOUT_PATH: String = "/app/v2/device/logout"
/**
 * The path of getCurrentProfile, despite the different name.
 */
const val USER_INFO_PATH: String = "/app/v2/user/info"
/**
 * The path of getCurrentUserPinSettings.
 */
const val USER_SETTINGS_PATH: String = "/app/v2.1/user/settings"
/**
 * The path of updateAdultCode; the check variant on the next line is the path of checkAdultCode.
 */
const val USER_ADULT_CODE_PATH: String = "/app/v2.1/user/adult-code"
const val USER_CHECK_ADULT_CODE_PATH: String = "/app/v2.1/user/check-adult-code"
/**
 * The path of pushToken.
 */
const val DEVICE_PUSH_TOKEN_PATH: String = "/app/v2/device/push-token"
/**
 * The path of getCatalogFilters.
 */
const val CATALOG_FILTERS: String = "/catalog/v2/filters"
/**
 * The v2.4 product list; getAvailableProducts requests the v1.1.3 path instead, so the two strings
 * name different endpoints.
 */
const val PRODUCT_LIST_PATH: String = "/app/v2.4/product/list"
/**
 * The path of createPayment.
 */
const val PAYMENT_CREATE_PATH: String = "/app/v2/pay/payments/create"
/**
 * The path of getPaymentStatus, with OC_PAYMENT_PAYMENT_ID_PARAM as its placeholder; id "p1" gives
 * "/app/v2/pay/payments/p1".
 */
const val PAYMENT_STATUS_PATH: String = "/app/v2/pay/payments/{paymentId}"
/**
 * The relative path of getTariff, which Retrofit resolves against the base URL's path.
 */
const val TARIFF_PATH: String = "app/v2/tariffs/{tariffCode}"
/**
 * The path of checkPromocode, with CHECK_PROMOCODE_PARAM as its placeholder.
 */
const val CHECK_PROMOCODE_PATH: String = "/app/v2/pay/check-promocode/{id}"
const val CHECK_PROMOCODE_PARAM: String = "{id}"
/**
 * The path of getSavedPaymentMethods.
 */
const val OC_PAYMENTS_SAVED_PATH: String = "/app/v2/oc/yandex/payments/saved"
/**
 * The path of getPaymentTypes.
 */
const val OC_PAYMENT_TYPES_PATH: String = "/app/v2/oc/payment-types"
const val OC_PAYMENT_PAYMENT_ID_PARAM: String = "{paymentId}"
/**
 * The path of queryContent2, and of catalogFeedsCardgroup in IUmaOnlineAccessor.
 */
const val CATALOG_TV_PATH: String = "/catalog/v1.1/tv"
/**
 * The path of getMetaInfo; appending "/{path}" gives CATALOG_SHOW_META_INFO_WITH_PATH.
 */
const val CATALOG_SHOW_META_INFO_PATH: String = "/catalog/v1/show/{slugId}/metainfo"
/**
 * The path of registerSmart.
 */
const val DEVICE_SMART_REGISTER_PATH: String = "/app/v2/device/smart/register"
/**
 * The path of checkSmart. DEVICE_SMART_CHECK_PATH is the same path without the code segment, and
 * DEVICE_SMART_CHECK_ACTIVATION_CODE_PARAM is the placeholder.
 */
const val DEVICE_SMART_CHECK_PATH_WITH_CODE: String = "/app/v2/device/smart/check/{activationCode}"
const val DEVICE_SMART_CHECK_PATH: String = "/app/v2/device/smart/check"
const val DEVICE_SMART_CHECK_ACTIVATION_CODE_PARAM: String = "{activationCode}"
/**
 * The path of contentNotifications; the add variant on the next line is the path of
 * addContentNotification.
 */
const val NOTIFICATION_SETTINGS_GET: String = "/app/v2/relatedtv/notification/settings/get"
const val NOTIFICATION_SETTINGS_ADD: String = "/app/v2/relatedtv/notification/settings/add"
/**
 * The path of getProfileConfig.
 */
const val PROFILE_CONFIG_PATH: String = "/app/v2.1/profile-config"
/**
 * The path of getProfiles.
 */
const val PROFILE_LIST_PATH: String = "/app/v2/profile/list"
/**
 * The path of both getUmaSubscriptions and getSubscriptionError.
 */
const val OC_SUBSCRIPTIONS_PATH: String = "/app/v2.2/oc/subscriptions"

interface IUmaProfileOnlineAccessor {
    @GET("/app/v2/profile/list")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getProfiles(): ApiResponse<ProfileListResponse>

    @GET("/app/v2/profile/avatar/frame")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getAvatarFrames(): ApiResponse<ResponseAvatarFrame>

    /**
     * child is always sent, as "true" or "false".
     */
    @GET("/app/v2/profile-avatar/list")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getAvatars(@Query("child") child: Boolean): ApiResponse<ResponseAvatar>

    /**
     * Edits the profile whose id fills the path, and answers with the whole profile list rather
     * than the single profile.
     */
    @POST("/app/v2.1/profile/{profileId}/edit")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun editProfile(
        @Path("profileId") profileId: String,
        @Body request: EditProfileRequest,
    ): ApiResponse<ProfileListResponse>

    /**
     * Sends the new adult code in the body. The result is read as ApiResponse<Any?>, so callers
     * get no typed payload.
     */
    @POST("/app/v2.1/user/adult-code")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun updateAdultCode(@Body request: UpdateAdultCodeRequest): ApiResponse<Any?>

    /**
     * Creates a profile and, like editProfile, answers with the profile list.
     */
    @POST("/app/v2.1/profile/create")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun createProfile(@Body request: CreateProfileRequest): ApiResponse<ProfileListResponse>

    /**
     * Selects a profile; the answer has the same ResponseProfileSelect type as getCurrentProfile.
     */
    @POST("/app/v2/profile/select")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun selectProfile(@Body request: SelectProfileRequest): ApiResponse<ResponseProfileSelect>

    /**
     * Reads the current user info into the same ResponseProfileSelect as selectProfile.
     */
    @GET("/app/v2/user/info")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getCurrentProfile(): ApiResponse<ResponseProfileSelect>

    /**
     * device_os is left out when null, which is its default.
     */
    @GET("/app/v2.1/profile-config")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getProfileConfig(@Query("device_os") deviceOS: String? = null): ApiResponse<ProfileConfigResponse>

    /**
     * Removes a profile; the body is a bare StringResponse, not an ApiResponse.
     */
    @POST("/app/v2/profile/remove")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun removeProfile(@Body request: RemoveProfileRequest): StringResponse

    @GET("/app/v2.1/user/settings")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getCurrentUserPinSettings(): ApiResponse<UserSettingsResponse>

    /**
     * Kotlin picks this overload or the next one by the type of the body; both post to the same
     * path and read the same response type.
     */
    @POST("/app/v2/oauth2/auth")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun oauth2auth(@Body request: OtpRequest): ApiResponse<OtpRequest.Response>

    /** The same exchange for a GID account: its tokens go in the body. */
    @POST("/app/v2/oauth2/auth")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun oauth2auth(@Body request: AuthInfoModel): ApiResponse<OtpRequest.Response>

    @POST("/app/v2/device/logout")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun deviceLogout(
        @Header("x-gid-client-id") gidID: String,
        @Header("Content-Type") contentType: String = "application/json",
    ): ApiResponse<StringResponse>

    /**
     * An older logout path with the same default Content-Type header; the body is a bare
     * StringResponse.
     */
    @POST("/app/v1.1.3/profile/logout")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun logout(@Header("Content-Type") contentType: String = "application/json"): StringResponse

    /**
     * Checks the adult code sent in the body; the result is untyped.
     */
    @POST("/app/v2.1/user/check-adult-code")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun checkAdultCode(@Body request: CheckAdultCodeRequest): ApiResponse<Any?>

    /**
     * GET, DELETE and POST on this one path read, clear and save the search history; limit is
     * always sent.
     */
    @GET("/catalog/v1/search/history")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getSearchHistory(@Query("limit") limit: Int): ApiResponse<SearchHistoryResponse>

    @DELETE("/catalog/v1/search/history")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun clearSearchHistory(): ApiResponse<Any?>

    @POST("/catalog/v1/search/history")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun saveSearchHistory(@Body searchBody: SearchHistoryBody): ApiResponse<Any?>

    /**
     * Every entry of both maps is sent, as headers and queries respectively. Retrofit throws on a
     * null key or value in either map.
     */
    @GET("/app/v1/split/decide")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun splitDecide(
        @HeaderMap headers: Map<String, String>,
        @QueryMap params: Map<String, String>,
    ): ApiResponse<VariatorConfigResponse>

    /**
     * Reads the mailing settings; the POST that follows writes a MailingSettings to the same path.
     */
    @GET("/app/v2/mailing/settings")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun mailingSettings(): ApiResponse<MailingSettings?>


    @POST("/app/v2/mailing/settings")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun saveMailingSettings(@Body settings: MailingSettings): ApiResponse<Any>

    /**
     * Returns the metainfo of a show by slug. The three limits are always sent, and a null season
     * or isTvShow is dropped. For example, slug "abc", a null season, limits 10, 5 and 5, and
     * isTvShow true give
     * "/catalog/v1/show/abc/metainfo?limitEpisodes=10&limitTrailers=5&limitBonuses=5&isTvShow=true".
     */
    @GET("/catalog/v1/show/{slugId}/metainfo")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getMetaInfo(
        @Path("slugId") slugId: String,
        // сезон для сериала
        @Query("season") season: Int?,
        @Query("limitEpisodes") limitEpisodes: Int,
        @Query("limitTrailers") limitTrailers: Int,
        @Query("limitBonuses") limitBonuses: Int,
        @Query("isTvShow") isTvShow: Boolean?,
    ): ApiResponse<FilmEntityResponse>

    /**
     * entryPoint is always sent. cardgroup, client and ageLte default to null and are then
     * dropped, and every params entry is appended after them.
     */
    @GET("/catalog/v2/filters")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getCatalogFilters(
        @Query("entryPoint") entryPoint: String,
        @Query("cardgroup") cardgroup: String? = null,
        @Query("client") client: String? = null,
        @Query("age_lte") ageLte: Int? = null,
        @QueryMap params: Map<String,String>
    ): ApiResponse<FiltersResponse?>

    /**
     * Uses the same catalog path as catalogFeedsCardgroup but reads the body as
     * CatalogItemsResponse. Most arguments default to null and are omitted when null. cid and
     * cache have no default and must be passed, even if as null. A null xRegion sends no x-region
     * header, and the params entries come last in the query.
     */
    @GET("/catalog/v1.1/tv")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun queryContent2(
        @Query("picture_type") pictureType: String? = null,
        @Query("passmedia_id") passMediaId: String? = null,
        @Query("age_lte") ageLte: Int? = null,
        @Query("system") system: String? = null,
        @Query("sensitive_content") sensitiveContent: Boolean? = null,
        @Query("cid") cid: String?,
        @Query("page") page:Int? = null,
        @Query("per_page") perPage:Int? = null,
        @Query("cache") cache: Boolean?,
        @Header("x-region") xRegion: String? = null,
        @QueryMap params: Map<String, String>
    ): ApiResponse<CatalogItemsResponse>

    /**
     * A null isRead, which is the default, leaves is_read out of the query.
     */
    @GET("/app/v2/messages")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getNotifications(@Query("is_read") isRead: Boolean? = null): ApiResponse<NotificationsResponse>

    /**
     * Marks messages as read by a POST to the v1.2 path, while getNotifications reads from the v2
     * path.
     */
    @POST("/app/v1.2/messages")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun readNotifications(@Body request: NotificationReadRequest): ApiResponse<Any?>

    /**
     * Reads the pop-up promo as a raw Gson JsonObject, so the caller picks fields from it.
     */
    @GET("/app/v1.1.3/promo/pop-up")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getPopupPromoCode(): ApiResponse<JsonObject>

    /**
     * Differs from getPopupPromoCode only in the letter case of its name and the company path
     * segment.
     */
    @GET("/app/v1.1.3/promo/pop-up/{company}")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getPopupPromocode(@Path("company") promoCompany: String): ApiResponse<JsonObject>

    /**
     * Activates the promo code given in the body; the result is untyped.
     */
    @POST("/app/v2/pay/activate-promocode")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun activatePromocode(@Body request: ActivatePromocodeRequest): ApiResponse<Any?>

    /**
     * Activates a promo code through OC (the path the new-back promo API names); a null session
     * or subscriber id sends no such header.
     */
    @POST("/app/v1.1.3/oc/activate-promocode")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun activatePromo(
        @Header("sessionId") sessionId: String?,
        @Header("subscriberId") subscriberId: String?,
        @Body body: PromoBody,
    ): ApiResponse<PromoResponse>

    /**
     * Checks the activation of the promo code in the path; the answer has no ApiResponse wrapper.
     */
    @GET("/app/v2/pay/check-promocode-activation/{promocode}")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun checkPromocodeActivation(@Path("promocode") promocode: String): CheckPromocodeActivationResponse

    /**
     * clientType is always sent as a query, next to the code in the path.
     */
    @GET("/app/v2/pay/check-promocode/{id}")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun checkPromocode(@Path("id") promocode: String, @Query("clientType") clientType: String): CheckPromocodeResponse

    /**
     * Checks the smart-TV activation code given in the path.
     */
    @GET("/app/v2/device/smart/check/{activationCode}")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun checkSmart(@Path("activationCode") activationCode: String): ApiResponse<CheckSmartResponse>

    @POST("/app/v2/device/smart/register")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun registerSmart(@Body body: RegisterSmartRequest): ApiResponse<RegisterSmartResponse>

    /**
     * Activates through /device/smart/activate with a SmartAuthRequest body; the result is
     * untyped.
     */
    @POST("/app/v2/device/smart/activate")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun smartAuthCode(@Body request: SmartAuthRequest): ApiResponse<Any?>

    @GET("/app/v2/oc/payment-types")
    suspend fun getPaymentTypes(): ApiResponse<List<PaymentType>>

    /**
     * The cancel call and the restore call that follows both post to the OC yandex subscription
     * paths.
     */
    @POST("/app/v2/oc/yandex/subscription/delete")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun cancelSubscription(@Body body: CancelSubscription): ApiResponse<CancelSubscriptionResponse>

    @POST("/app/v2/oc/yandex/subscription/renewal")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun restoreYandexSubscription(@Body body: RestoreSubscription): ApiResponse<RenewalResponse>

    /**
     * subscriptionId and platform are always sent.
     */
    @GET("/app/v2/special-offer")
    suspend fun getSpecialOffer(
        @Query("subscriptionId") subscriptionId: String,
        @Query("platform") platform: String,
    ): ApiResponse<SpecialOfferResponse>

    /**
     * Declining is a GET with the offer id in the path, while accepting, next, is a POST with a
     * body.
     */
    @GET("/app/v2/special-offer/{specialOfferId}/decline")
    suspend fun declineSpecialOffer(
        @Path("specialOfferId") specialOfferId: Int,
        @Query("subscriptionId") subscriptionId: String,
        @Query("platform") platform: String
    ): ApiResponse<SpecialOfferDeclineResponse>

    @POST("/app/v2/special-offer/{specialOfferId}/accept")
    suspend fun acceptSpecialOffer(
        @Path("specialOfferId") specialOfferId: Int,
        @Body body: SpecialOfferAcceptRequest,
    ): ApiResponse<SpecialOfferAcceptResponse>

    /**
     * productCode is always sent as a query.
     */
    @GET("/app/v2/pay/payments/subscriptions/offer")
    suspend fun getSubscriptionOffer(@Query("productCode") productCode: String): ApiResponse<SubscriptionsOfferResponse>

    /**
     * A relative path, so Retrofit resolves it against the base URL's path; no body is sent.
     */
    @POST("app/v2/user/remove-request")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun removeAccount(): ApiResponse<Any?>

    /**
     * Sends the device push token in the body.
     */
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    @POST("/app/v2/device/push-token")
    suspend fun pushToken(@Body request: PushTokenRequest): ApiResponse<PushTokenResponse>

    /**
     * Every query except originType, ageLte, platform and system has a value, and a null one is
     * dropped. The query name is ageLte here, where other calls use age_lte. A call with only
     * query "cat", cid null and an empty extra requests
     * "/app/v2.5/search?query=cat&is_active=1&picture_type=card_group&device=&scenario=main&page=1&limit=12";
     * the empty default device still yields "device=".
     */
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    @GET("/app/v2.5/search")
    suspend fun searchFilms(
        @Query("query") query: String,
        @Query("cid") cid: String?,
        @Query("is_active") isActive: Int = 1,
        @Query("picture_type") pictureType: String = "card_group",
        @Query("origin__type") originType: String? = null,
        @Query("device") device: String = "",
        @Query("scenario") scenario: String = "main",
        @Query("page") page: Int = 1,
        @Query("limit") limit: Int = 12,
        @Query("ageLte") ageLte: Int?,
        @Query("platform") platform: String?,
        @Query("system") system: String?,
        @QueryMap extra: Map<String, String>
    ): ApiResponse<Root<Film>>

    /**
     * Reads search results at a link the server gave; an absolute url replaces the base URL.
     */
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    @GET
    suspend fun searchFilmsByUrl(@Url url: String): ApiResponse<Root<Film>>

    /**
     * A relative path, and the ApiResponse is declared nullable.
     */
    @GET("app/v2/tariffs/{tariffCode}")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getTariff(@Path("tariffCode") tariffCode: String): ApiResponse<ProductTariffV2>?

    @GET("/app/v2.2/oc/subscriptions")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getUmaSubscriptions(): ApiResponse<List<Purchase>>

    /**
     * The same subscriptions request as getUmaSubscriptions, its body read as the subscription
     * error.
     */
    @GET("/app/v2.2/oc/subscriptions")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getSubscriptionError(): ApiResponse<SubscriptionError>

    /**
     * The products on sale for a platform; android unless the caller names another.
     */
    @GET("/app/v1.1.3/product/list")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getAvailableProducts(@Query("platform") platform: String = "android"): ApiResponse<AvailableProductsResponse>

    /**
     * Reports a Google Play purchase to the server, which answers with the payment's result.
     */
    @POST("/app/v1.1.3/oc/google/purchase")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun postNewPurchase(@Body purchaseRequest: PurchaseRequest): ApiResponse<PaymentResultResponse>

    /**
     * Returns a payment's status by id as a bare PaymentStatusResult.
     */
    @GET("/app/v2/pay/payments/{paymentId}")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getPaymentStatus(@Path("paymentId") paymentId: String): PaymentStatusResult

    /**
     * Returns the status of adding a payment method, on the same payment-id path plus
     * "/payment-method".
     */
    @GET("/app/v2/pay/payments/{paymentId}/payment-method")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getAddingNewPaymentMethodStatus(@Path("paymentId") paymentId: String): StatusAddingNewPaymentMethodResult

    /**
     * Returns the saved cards of the account.
     */
    @GET("/app/v2/oc/yandex/payments/saved")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun getSavedPaymentMethods(): ApiResponse<List<SavedCard>>

    /**
     * Creates a payment from the body; the result has no wrapper.
     */
    @POST("/app/v2/pay/payments/create")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun createPayment(@Body body: CreatePaymentRequest): CreatePaymentResult

    /**
     * Adds a payment method from the body; the result has no wrapper.
     */
    @POST("/app/v2/pay/payment-methods/add")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    suspend fun addNewPaymentMethod(@Body body: AddNewPaymentMethodRequest): AddNewPaymentMethodResult

    /**
     * Uses INCLUDE_ALL and an x-user-profile-id header, which is left out when profileId is null.
     * ageLte defaults to null and is then dropped.
     */
    @GET("/catalog/v1/new/tv/counts")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.INCLUDE_ALL)
    suspend fun catalogCounts(
        @Header("x-user-profile-id") profileId: String?,
        @Query("age_lte") ageLte: Int? = null,
    ): ApiResponse<CatalagCountResponse>

    /**
     * Posts the clicked types for the profile named in the header, with the same null-header rule
     * as catalogCounts.
     */
    @POST("/catalog/v1/new/tv/counts/profile/clicks")
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.INCLUDE_ALL)
    suspend fun catalogCountsClick(
        @Header("x-user-profile-id") profileId: String?,
        @Body types: CatalagCountClickRequest,
    ): ApiResponse<Any?>

    /**
     * passmedia-id is a non-null header, so it is always sent; the body carries the request.
     */
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    @POST("/app/v2/relatedtv/notification/settings/get")
    suspend fun contentNotifications(
        @Header("passmedia-id") passmediaId: String,
        @Body body: NotificationGetRequest
    ): ApiResponse<NotificationGetResponse>

    /**
     * Adds a content notification, with the same header as contentNotifications.
     */
    @ApiConfig(destination = Destinations.API, profileStrategy = ProfileStrategies.EXCLUDE_ALL)
    @POST("/app/v2/relatedtv/notification/settings/add")
    suspend fun addContentNotification(
        @Header("passmedia-id") passmediaId: String,
        @Body body: NotificationAddRequest
    ): ApiResponse<Any>
}
