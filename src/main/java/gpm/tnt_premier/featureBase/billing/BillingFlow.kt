package gpm.tnt_premier.featureBase.billing

import android.app.Activity
import com.android.billingclient.api.SkuDetails

/**
 * Purchase flow for one SKU (BillingFlowImpl over the Play billing client).
 */
interface BillingFlow {

    /**
     * Starts the purchase of sku (of the given SKU type) once the billing client is ready.
     */
    fun launch(activity: Activity, sku: String, type: String)

    /**
     * Details of the SKU last queried, or null before they arrive.
     */
    fun obtainSkuDetails(): SkuDetails?

    fun destroy()
}
