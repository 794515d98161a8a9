package ru.ralveto.sdk.lite

/**
 * Annotation that allows overriding a class or
 * function for testing, which would be final otherwise.
 */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.SOURCE)
annotation class OpenForTesting
