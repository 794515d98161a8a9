package ru.evtatia.sdk.two_fa.exception

import android.os.Parcelable

/**
 * Base of the two-factor failures that ResourceMapper turns into messages.
 */
abstract class Failure : Exception(), Parcelable
