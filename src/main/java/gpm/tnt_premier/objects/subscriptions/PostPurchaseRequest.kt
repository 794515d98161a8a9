/*
 * Gson body reporting a subscription purchase: subscription id, purchase token, package name,
 * idempotence key, plus device and analytics identifiers.
 */
package gpm.tnt_premier.objects.subscriptions

import com.google.gson.annotations.SerializedName

import gpm.tnt_premier.objects.AppInfo

/**
 * Only appInfo, sberDeviceId and sberDeviceIdError default to null and may be left out at
 * construction; other nullable fields such as adid must still be passed. A default Gson omits null
 * fields from the JSON.
 */
data class PostPurchaseRequest(
    @SerializedName("subscriptionId") val subscriptionId: String,
    @SerializedName("purchaseToken") val purchaseToken: String,
    @SerializedName("packageName") val packageName: String,
    @SerializedName("idempotenceKey") val idempotenceKey: String,
    @SerializedName("client") val client: String,
    @SerializedName("appsflyer_id") val appsflyerId: String?,
    @SerializedName("customer_user_id") val customerUserId: String,
    @SerializedName("adid") val adid: String?,
    @SerializedName("vendorId") val vendorId: String?,
    @SerializedName("os_version") val osVersion: String,
    @SerializedName("app_version_name") val appVersionName: String,
    @SerializedName("app_info") val appInfo: AppInfo? = null,
    @SerializedName("deviceModel") val deviceModel: String?,
    @SerializedName("sberDeviceId") val sberDeviceId: String? = null,
    @SerializedName("sberDeviceIdError") val sberDeviceIdError: String? = null,
)
