package ru.evtatia.sdk.auth.api.model

import android.os.Parcelable

/**
 * Base of the failures that auth requests and screens pass around (Result.Fail carries one).
 */
abstract class Failure : Parcelable
