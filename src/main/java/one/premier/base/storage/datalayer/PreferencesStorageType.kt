package one.premier.base.storage.datalayer

/**
 * A kind of preferences storage (plain, secure, billing) and the preference files it holds.
 * StorageFactory creates one accessor per file of a type.
 */
sealed class PreferencesStorageType {

    /**
     * One preference file of a storage type.
     */
    interface StorageAccessorType {
        val filename: String
    }

    abstract val accessorTypes: List<StorageAccessorType>

    object CommonPreferencesStorage : PreferencesStorageType() {
        enum class Accessors(override val filename: String) : StorageAccessorType {
            APP_LAUNCH_PREFS("app_launch_prefs"),
            IN_APP_REVIEW_PREFS("in_app_review_prefs"),
            MIGRATING_PREFS("migrating_prefs"),
        }

        override val accessorTypes: List<StorageAccessorType> get() = Accessors.entries
    }

    object SecurePreferencesStorage : PreferencesStorageType() {
        enum class Accessors(override val filename: String) : StorageAccessorType {
            USER_DATA_PREFS("user_data_prefs"),
        }

        override val accessorTypes: List<StorageAccessorType> get() = Accessors.entries
    }

    object BillingPreferencesStorage : PreferencesStorageType() {
        override val accessorTypes: List<StorageAccessorType> get() = emptyList()
    }
}
