package ru.renritec.adsdk.sdk.internal.common.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * Аннотация, обозначающая то, что тут должен быть ровно один объект.
 * Например: [AdSdkApi], [AdSdkUiApi] и т.д...
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class AdSdkSingleton
