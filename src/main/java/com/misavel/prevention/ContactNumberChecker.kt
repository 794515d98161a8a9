/*
 * Reports whether a phone number matches any number in the device contacts. It reads only the
 * phone-number column from the contacts provider and compares each row using the platform
 * number-matching routine that suits the API level.
 */
package com.misavel.prevention

import android.os.Build
import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils
import android.telephony.TelephonyManager

class ContactNumberChecker(
    private val appContext: AppContext,
    private val permissionChecker: PermissionChecker,
    private val telephonyManager: TelephonyManager?
) : ContactChecker {
    override fun hasContact(target: String?): Boolean {
        // If the contacts permission is missing or the target is null, it reports no match without
        // querying.
        if (!permissionChecker.hasContactsPermission() || target == null) {
            return false
        }
        appContext.context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(PHONE_NUMBER_COLUMN),
            null,
            null,
            null
        )?.use {
            // Only the Android S+ comparison uses the country code. It comes from the network
            // country and falls back to "ru" when the telephony manager is null.
            val countryCode = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                "ru"
            } else {
                telephonyManager?.networkCountryIso ?: "ru"
            }
            // The first matching row returns true, and use closes the cursor. A null cursor or an
            // exhausted cursor falls through to false.
            while (it.moveToNext()) {
                val value = it.getString(PHONE_NUMBER_COLUMN_INDEX)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (PhoneNumberUtils.areSamePhoneNumber(
                            /* number1  =*/ target,
                            /* number2  =*/ value,
                            /* defaultCountryIso  =*/ countryCode
                        )
                    ) {
                        return true
                    }
                } else {
                    // The deprecated compare takes no country code, so it is the pre-S fallback.
                    @Suppress("DEPRECATION")
                    if (PhoneNumberUtils.compare(target, value)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    private companion object {
        const val PHONE_NUMBER_COLUMN = ContactsContract.CommonDataKinds.Phone.NUMBER
        /**
         * Index 0 is valid because the projection holds only the number column.
         */
        const val PHONE_NUMBER_COLUMN_INDEX = 0
    }
}
