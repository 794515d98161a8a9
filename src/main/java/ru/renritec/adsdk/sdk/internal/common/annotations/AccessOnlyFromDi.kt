package ru.renritec.adsdk.sdk.internal.common.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Class or object that marked with this annotation can be accessed only from Di.kt and its nested classes.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class AccessOnlyFromDi
