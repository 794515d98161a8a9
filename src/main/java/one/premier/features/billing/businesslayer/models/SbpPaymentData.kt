/*
 * Wraps a nullable bank schema string as a Parcelable, forwarded under the SBP_DATA key.
 */
package one.premier.features.billing.businesslayer.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SbpPaymentData(val bankSchema: String?) : Parcelable
