/*
 * Keeps two values in persistent key-value storage: the time until which the child-PIN prompt may
 * be skipped, and a flag saying an OTP check is pending. updatePincodeTimeOut stores a GMT time
 * one hour ahead, resetPincodeTimOut clears it, and isPincodeRequiredByTimeOut compares the
 * current time with it. The OTP flag is a separate boolean key that is read and written directly.
 */
package one.premier.features.pincode.domain

import one.premier.base.date.PremierDate
import one.premier.base.date.getDateString
import one.premier.base.storage.datalayer.IStorageAccessor
import org.koin.java.KoinJavaComponent

internal class PincodeChecker {

    /**
     * Resolved lazily, so Koin must provide IStorageAccessor only when a method first runs, not
     * when the checker is built.
     */
    private val storageAccessor: Lazy<IStorageAccessor> = lazy { KoinJavaComponent.get<IStorageAccessor>(IStorageAccessor::class.java) }

    fun updatePincodeTimeOut() {
        // For example, a call at 10:00 GMT stores 11:00, so no PIN is asked until then.
        val nextTime = PremierDate()
            .plus(PremierDate.Units.HOUR, 1)
            .getDateString(timeZone = PremierDate.TimeZoneUnit.GMT)
        storageAccessor.value.put("SKIP_AGE_RESTRICTION_NEXT_TIME", nextTime)
    }

    fun resetPincodeTimOut() {
        storageAccessor.value.put("SKIP_AGE_RESTRICTION_NEXT_TIME", null)
    }

    fun isPincodeRequiredByTimeOut(): Boolean {
        // With no stored time, which is the case before any update or after a reset, the PIN is
        // always required; with 11:00 stored and the time now 10:30, the 30 minutes left give
        // false.
        val nextRestrictionTime = storageAccessor.value.get("SKIP_AGE_RESTRICTION_NEXT_TIME", String::class)
        return if (nextRestrictionTime != null) {
            // Required again once the skip period has run out
            PremierDate().until(PremierDate(nextRestrictionTime), PremierDate.Units.MINUTE) <= 0
        } else {
            true
        }
    }

    fun isRequiredOtpVerify(): Boolean {
        // A key that was never written reads as false.
        return storageAccessor.value.get("IS_REQUIRED_OTP_VERIFY", Boolean::class) ?: false
    }

    fun setRequiredOtpVerify(required: Boolean) {
        storageAccessor.value.put("IS_REQUIRED_OTP_VERIFY", required)
    }

    companion object
}
