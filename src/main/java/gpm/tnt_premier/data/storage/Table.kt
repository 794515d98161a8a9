package gpm.tnt_premier.data.storage

/**
 * Compile-time constant, so Kotlin inlines its value wherever it is used.
 */
const val PREFIX = "storage."
