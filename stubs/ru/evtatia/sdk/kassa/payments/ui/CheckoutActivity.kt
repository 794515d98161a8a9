// Stand-in for the YooKassa payments SDK's checkout screen (ru.evtatia.sdk.kassa.payments), which no
// registry serves. It pays nothing: it ends at once with RESULT_CANCELED, as if the user closed it.
package ru.evtatia.sdk.kassa.payments.ui

import android.app.Activity
import android.os.Bundle

class CheckoutActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
