/*
 * Declares a member-less marker for functions and classes, kept in compiled class files but
 * invisible to runtime reflection.
 */
package ru.renritec.adsdk.sdk.internal.common.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
annotation class RemovableInRelease
