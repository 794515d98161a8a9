/*
 * Decides whether the current profile may play content of a given age, and changes the profile's
 * adult and children pin restrictions on the server. Profile flags come from the credential holder
 * and the pin timeout from the shared PincodeChecker. Every change goes out as one
 * UpdateAdultCodeRequest through the profile accessor. Each request re-sends the flag it does not
 * change, read from the credential holder, so those credentials should be current before a toggle;
 * otherwise an old value is written back.
 */
package one.premier.features.pincode.domain

import gpm.tnt_premier.auth.CredentialHolder
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.account.profile.CheckAdultCodeRequest
import gpm.tnt_premier.objects.account.profile.UpdateAdultCodeRequest
import gpm.tnt_premier.objects.account.profile.UserSettingsResponse
import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor
import org.koin.java.KoinJavaComponent

class ContentAccessManager() {
    /*
    * Уточнения по условиям доступа к контенту
    *
    * checkRestriction (age,...) =>
     *  1. Проверяем авторизацию:
     *           if (!isAuthorized) => NoRestriction
     *  2. Проверяем ограничение по возрасту:
     *           else if (!canWatchByAge) =>NotAdultProfile
     *  3. Проверяем флаг skipPinCodeFlow
     *            else if (skipPinCodeFlow) =>NoRestriction
     *  4. Если пин код не установлен:
     *           else if (ageRestriction=="all" && !isAdultRestrictionCodeCreated && isAdultRestrictionActivated) =>PinIsNotSet
     *  5. Проверяем таймаут пин кода у взрослого/главного
     *           else if (ageRestriction=="all" && isAdultRestrictionCodeCreated && isAdultRestrictionActivated && isPincodeRequiredByTimeOut) =>PinIsRequired
     *  6. Иначе "Разрешаем"
     *           else =>NoRestriction
     * */

    companion object {}

    /**
     * Result of checkRestriction. Each case is a stateless singleton, so callers can compare it
     * with == or match it in a when.
     */
    sealed class Restriction {
        object NoRestriction: Restriction()
        object NotAdultProfile: Restriction()
        object PinIsNotSet: Restriction()
        object PinIsRequired: Restriction()
    }

    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()
    private val umaProfileAccessor: IUmaProfileOnlineAccessor by KoinJavaComponent.getKoin().inject()
    /**
     * This comes from Koin, so it is the same singleton as in pinCodeModule and shares its timeout
     * state with every other holder.
     */
    private val pincodeChecker: PincodeChecker by KoinJavaComponent.getKoin().inject()
    val credentialHolder: CredentialHolder by KoinJavaComponent.getKoin().inject()

    fun actualizeUserPinSettings() {
        accountManager.getCurrentUserPinSettings{ userSettings, error ->


        }
    }

    fun setRequiredOtpVerify(value: Boolean) {
        pincodeChecker.setRequiredOtpVerify(value)
    }

    fun isRequiredOtpVerify() = pincodeChecker.isRequiredOtpVerify()

    /**
     * True for both the main profile and an adult one, because only the age restriction value is
     * compared; isAdultNotMainProfile tells the two apart.
     */
    fun isMainOrAdult(): Boolean = credentialHolder.ageRestriction == "all"

    fun isAdultRestrictionActivated(): Boolean = credentialHolder.isAdultRestrictionActivated

    fun isChildrenRestrictionActivated(): Boolean = credentialHolder.isChildrenRestrictionActivated

    fun isAdultRestrictionCodeCreated(): Boolean = credentialHolder.isAdultRestrictionCodeCreated

    fun isAdultNotMainProfile(): Boolean = !credentialHolder.isChosenMainProfile && credentialHolder.ageRestriction == "all"

    fun resetSkipAgeRestrictedTimeOut() {
        pincodeChecker.resetPincodeTimOut()
    }

    fun updateSkipAgeRestrictedTimeOut() {
        pincodeChecker.updatePincodeTimeOut()
    }


    /**
     * Turns off only the children restriction. The adult flag is re-sent as the credential holder
     * has it now, and no code is sent.
     */
    suspend fun disableChildrenCode() {
        umaProfileAccessor.updateAdultCode(UpdateAdultCodeRequest(
            adultRestrictionActivated = isAdultRestrictionActivated(),
            childrenRestrictionActivated = false,
        ))
    }

    suspend fun disableAdultCode() {
        umaProfileAccessor.updateAdultCode(UpdateAdultCodeRequest(
            adultRestrictionActivated = false,
            childrenRestrictionActivated = isChildrenRestrictionActivated(),
        ))
    }

    /**
     * Turns on the children restriction with the given pin as its code. The adult flag is kept as
     * it is currently known.
     */
    suspend fun enableChildrenCode(pincode: String) {
        umaProfileAccessor.updateAdultCode(UpdateAdultCodeRequest(
            adultRestrictionActivated = isAdultRestrictionActivated(),
            childrenRestrictionActivated = true,
            code = pincode,
        ))
    }

    suspend fun enableAdultCode(pincode: String) {
        umaProfileAccessor.updateAdultCode(UpdateAdultCodeRequest(
            adultRestrictionActivated = true,
            childrenRestrictionActivated = isChildrenRestrictionActivated(),
            code = pincode,
        ))
    }

    /**
     * Sends a new code while both flags keep the values the credential holder reports, so the pin
     * changes without switching any restriction.
     */
    suspend fun saveNewPinCode(pincode: String) {
        umaProfileAccessor.updateAdultCode(UpdateAdultCodeRequest(
            adultRestrictionActivated = isAdultRestrictionActivated(),
            childrenRestrictionActivated = isChildrenRestrictionActivated(),
            code = pincode,
        ))
    }

    suspend fun activateRestrictionForAll() {
        umaProfileAccessor.updateAdultCode(UpdateAdultCodeRequest(
            adultRestrictionActivated = true,
            childrenRestrictionActivated = true,
        ))
    }

    fun canWatchByAge(contentAge: Int?): Boolean = credentialHolder.canWatchByAge(contentAge)

    /**
     * The checks run in a fixed order and the first match wins, so skipPinCodeFlow cannot bypass
     * the age check. Example: an authorized profile with ageRestriction "all", the adult
     * restriction activated, a code created, an allowed age, and the checker reporting the pin
     * required by timeout gives PinIsRequired. The same profile without a created code gives
     * PinIsNotSet, and the timeout is not checked. A null contentAge is passed straight to the
     * credential holder.
     */
    fun checkRestriction(contentAge: Int?, skipPinCodeFlow: Boolean = false): Restriction {
        // Не авторизован
        if (!credentialHolder.isAuthorized) {
            return Restriction.NoRestriction
        }
        // Запрет по возрасту
        if (!canWatchByAge(contentAge)) {
            return Restriction.NotAdultProfile
        }
        // Флаг
        if (skipPinCodeFlow) {
            return Restriction.NoRestriction
        }
        // Не установлен пин код
        if (
            credentialHolder.ageRestriction == "all" &&
            !credentialHolder.isAdultRestrictionCodeCreated &&
            credentialHolder.isAdultRestrictionActivated
        ) {
            return Restriction.PinIsNotSet
        }
        // Требуется пин код по таймауту
        if (
            credentialHolder.ageRestriction == "all" &&
            credentialHolder.isAdultRestrictionCodeCreated &&
            credentialHolder.isAdultRestrictionActivated &&
            pincodeChecker.isPincodeRequiredByTimeOut()
        ) {
            return Restriction.PinIsRequired
        }
        // разрешаем
        return Restriction.NoRestriction
    }



    fun getCurrentUserPinSettings(callback: () -> Unit) {
        // The settings land in the credentials; the callback is called when the request ends,
        // whether it succeeded or failed.
        accountManager.getCurrentUserPinSettings{ userSettings, error ->


            callback()
        }
    }

    /**
     * The accessor's result is discarded, so the caller learns of a rejected pin only through an
     * exception that the accessor throws.
     */
    suspend fun checkAdultCode(pincode: String) {
        umaProfileAccessor.checkAdultCode(CheckAdultCodeRequest(code = pincode))
    }

}
