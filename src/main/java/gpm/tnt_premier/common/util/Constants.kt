/*
 * Shared constants for payment method keys, the adult age threshold, a token refresh delay and
 * time conversion.
 */
package gpm.tnt_premier.common.util

const val TAG = "tag"

const val PAY_GOOGLE = "GOOGLE"
const val PAY_YANDEX = "YANDEX"
const val PAY_APPLE = "APPLE"
const val PAY_EXTERNAL = "EXTERNAL"
const val PAY_WITHOUT = "WITHOUT"

const val AGE_ADULT = 18

const val DELAY_FOR_REFRESH_TOKEN = 3500L

/** 1000 миллисекунд на одну секунду */
const val SECONDS_COEFFICIENT = 1000
