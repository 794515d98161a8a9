package ru.evtatia.sdk.auth.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A failure the server reported for the feature itself; error holds the server's error object
 * (callers check its type, e.g. ErrorTooFrequentlyResend or RegistrationProcessError).
 */
@Parcelize
data class FeatureFailure(val error: Parcelable) : Failure()
