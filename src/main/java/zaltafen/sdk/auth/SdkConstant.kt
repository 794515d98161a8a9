/*
 * Keeps one mutable package name in a companion object, starting from a fixed default. Setting
 * PACKAGE_SBOL changes what every later read returns.
 */
package zaltafen.sdk.auth

class SdkConstant {

    companion object {

        private var sbolPackageName: String = "ru.sberbankmobile"

        /**
         * Устанавливаем пакет приложения
         */
        var PACKAGE_SBOL: String
            get() {
                return sbolPackageName
            }
            set(value) {
                sbolPackageName = value
            }
    }
}
