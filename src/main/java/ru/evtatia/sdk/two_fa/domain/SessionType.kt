package ru.evtatia.sdk.two_fa.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Kind of confirmation session, one for each session class of this package (SessionSms,
 * SessionEmail, SessionPhoneCall, SessionPushApp, SessionPushCode). Mapped from the API type by
 * name (valueOf), so the names must stay those of the API enum.
 */
@Parcelize
enum class SessionType : Parcelable { SMS, EMAIL, PHONE_CALL, PUSH_APP, PUSH_CODE }
