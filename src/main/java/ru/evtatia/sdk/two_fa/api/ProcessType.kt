/*
 * Enumerates process kinds, with REGISTRATION as its only constant.
 */
package ru.evtatia.sdk.two_fa.api

enum class ProcessType {
    REGISTRATION
}
