package com.dorsaren.core

/**
 * Travels to and from the page as its ordinal, so the order must stay as it is.
 */
enum class PeeringMode {
    OFF,
    DOWNLOAD,
    UPLOAD,
    FULL
}
