/*
 * Converts two-factor API response models into domain models, with one extension per source type.
 * Response entry points unwrap their payload and delegate downward: a context goes to its status,
 * options and active session, sessions dispatch by subtype, and active sessions go on to operation
 * info and amount. Enums cross over by constant name through valueOf, so each domain enum must
 * contain every API constant name or conversion throws.
 */
package ru.evtatia.sdk.two_fa.domain

import java.math.BigDecimal
import java.util.Currency

import ru.evtatia.sdk.two_fa.api.method.GetAuthContextApiResponse
import ru.evtatia.sdk.two_fa.api.method.StartAuthSessionApiResponse
import ru.evtatia.sdk.two_fa.api.model.ActiveSessionApi
import ru.evtatia.sdk.two_fa.api.model.ActiveSessionApiDefaultType
import ru.evtatia.sdk.two_fa.api.model.ActiveSessionApiPushApp
import ru.evtatia.sdk.two_fa.api.model.ActiveSessionApiPushCode
import ru.evtatia.sdk.two_fa.api.model.AvailableSessionOption
import ru.evtatia.sdk.two_fa.api.model.MonetaryAmount
import ru.evtatia.sdk.two_fa.api.model.SessionApi
import ru.evtatia.sdk.two_fa.api.model.SessionApiDefaultType
import ru.evtatia.sdk.two_fa.api.model.SessionEmailApi
import ru.evtatia.sdk.two_fa.api.model.SessionPhoneCallApi
import ru.evtatia.sdk.two_fa.api.model.SessionPushAppApi
import ru.evtatia.sdk.two_fa.api.model.SessionPushCodeApi
import ru.evtatia.sdk.two_fa.api.model.SessionSmsApi

/**
 * Entry point for a context response; it only unwraps the nested context.
 */
fun GetAuthContextApiResponse.toDomainModel(): AuthContext {
    return context.toDomainModel()
}

/**
 * The receiver is fully qualified because the domain package declares its own AuthContext. A null
 * active session stays null, and an empty options list gives an empty list.
 */
fun ru.evtatia.sdk.two_fa.api.model.AuthContext.toDomainModel(): AuthContext {
    return AuthContext(
        authStatus = AuthStatus.valueOf(authStatus.name),
        availableSessionOptions = availableSessionOptions.map { it.toDomainModel() },
        activeSession = activeSession?.toDomainModel()
    )
}

/**
 * Each option keeps only its type; valueOf throws IllegalArgumentException if the domain
 * SessionType lacks that name.
 */
fun AvailableSessionOption.toDomainModel(): SessionType {
    return SessionType.valueOf(type.name)
}

/**
 * The when has no else, so it is exhaustive over the API session subtypes; in each branch the
 * smart cast selects the subtype's own extension instead of recursing into this one.
 */
fun SessionApi.toDomainModel(): Session {
    return when (this) {
        is SessionEmailApi -> toDomainModel()
        is SessionPhoneCallApi -> toDomainModel()
        is SessionPushAppApi -> toDomainModel()
        is SessionPushCodeApi -> toDomainModel()
        is SessionSmsApi -> toDomainModel()
        is SessionApiDefaultType -> toDomainModel()
    }
}

fun SessionEmailApi.toDomainModel(): SessionEmail {
    return SessionEmail(
        type = SessionType.valueOf(type.name),
        validUntil = validUntil,
        nextAvailableFrom = nextAvailableFrom,
        email = email,
        codeLength = codeLength,
        attemptsLeft = attemptsLeft
    )
}

fun SessionPhoneCallApi.toDomainModel(): SessionPhoneCall {
    return SessionPhoneCall(
        type = SessionType.valueOf(type.name),
        validUntil = validUntil,
        nextAvailableFrom = nextAvailableFrom,
        phone = phone,
        codeLength = codeLength,
        attemptsLeft = attemptsLeft
    )
}

/**
 * Push-app sessions carry only the timing fields, with no code length or attempts.
 */
fun SessionPushAppApi.toDomainModel(): SessionPushApp {
    return SessionPushApp(
        type = SessionType.valueOf(type.name),
        validUntil = validUntil,
        nextAvailableFrom = nextAvailableFrom
    )
}

fun SessionPushCodeApi.toDomainModel(): SessionPushCode {
    return SessionPushCode(
        type = SessionType.valueOf(type.name),
        validUntil = validUntil,
        nextAvailableFrom = nextAvailableFrom,
        codeLength = codeLength,
        attemptsLeft = attemptsLeft
    )
}

fun SessionSmsApi.toDomainModel(): SessionSms {
    return SessionSms(
        type = SessionType.valueOf(type.name),
        validUntil = validUntil,
        nextAvailableFrom = nextAvailableFrom,
        phone = phone,
        codeLength = codeLength,
        attemptsLeft = attemptsLeft
    )
}

fun SessionApiDefaultType.toDomainModel(): SessionDefaultType {
    return SessionDefaultType(
        type = SessionType.valueOf(type.name),
        validUntil = validUntil,
        nextAvailableFrom = nextAvailableFrom
    )
}

/**
 * Unwraps the started session and reuses the subtype dispatch above.
 */
fun StartAuthSessionApiResponse.toDomainModel(): Session {
    return session.toDomainModel()
}

/**
 * Same exhaustive dispatch as for sessions; active session types convert through ActiveSessionType
 * by name.
 */
fun ActiveSessionApi.toDomainModel(): ActiveSession {
    return when (this) {
        is ActiveSessionApiPushApp -> toDomainModel()
        is ActiveSessionApiPushCode -> toDomainModel()
        is ActiveSessionApiDefaultType -> toDomainModel()
    }
}

fun ActiveSessionApiPushApp.toDomainModel(): ActiveSessionPushApp {
    return ActiveSessionPushApp(
        type = ActiveSessionType.valueOf(type.name),
        authProcessId = authProcessId,
        operationInfo = operationInfo?.toDomainModel()
    )
}

/**
 * Push-code adds the confirmation code to the push-app fields; a missing operation info stays
 * null.
 */
fun ActiveSessionApiPushCode.toDomainModel(): ActiveSessionPushCode {
    return ActiveSessionPushCode(
        type = ActiveSessionType.valueOf(type.name),
        authProcessId = authProcessId,
        confirmationCode = confirmationCode,
        operationInfo = operationInfo?.toDomainModel()
    )
}

/**
 * The default active session keeps only type and process id; no operation info is read.
 */
fun ActiveSessionApiDefaultType.toDomainModel(): ActiveSessionDefaultType {
    return ActiveSessionDefaultType(
        type = ActiveSessionType.valueOf(type.name),
        authProcessId = authProcessId
    )
}

/**
 * The qualified receiver avoids the clash with the domain class of the same name; arguments pass
 * by position, so their order must match its constructor.
 */
fun ru.evtatia.sdk.two_fa.api.model.ActiveSessionOperationInfo.toDomainModel(): ActiveSessionOperationInfo {
    return ActiveSessionOperationInfo(
        operationName,
        operationKey,
        amount?.toDomainModel()
    )
}

/**
 * Currency.getInstance throws IllegalArgumentException when the code is not a known ISO 4217
 * currency.
 */
fun MonetaryAmount.toDomainModel(): Amount {
    return Amount(
        value = BigDecimal(value),
        currency = Currency.getInstance(currency)
    )
}
