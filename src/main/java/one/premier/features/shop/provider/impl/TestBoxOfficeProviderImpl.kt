/*
 * Keeps the chosen test box office in key-value storage under one key, storing the enum name.
 * Every read converts the stored name back with valueOf, and DEFAULT is returned when nothing is
 * stored. The storage accessor is resolved from the root Koin scope lazily, on first access rather
 * than at construction.
 */
package one.premier.features.shop.provider.impl

import valvovia.rootKoinScope
import one.premier.base.storage.datalayer.IStorageAccessor
import one.premier.features.shop.provider.api.TestBoxOffice
import one.premier.features.shop.provider.api.TestBoxOfficeProvider

internal class TestBoxOfficeProviderImpl : TestBoxOfficeProvider {

    private val storageAccessor: IStorageAccessor by lazy { rootKoinScope().get() }

    /**
     * valueOf throws IllegalArgumentException if the stored string matches no entry name. An
     * example is a name left over after an entry was renamed.
     */
    override val currentTestBoxOffice: TestBoxOffice
        get() =
            storageAccessor.get(KEY_TEST_BOX_OFFICE, String::class)
                ?.let(TestBoxOffice::valueOf)
                ?: TestBoxOffice.DEFAULT

    override val testBoxOffices: List<TestBoxOffice>
        get() = TestBoxOffice.entries.toList()

    override val currentTestBoxOfficeValue: String?
        get() = currentTestBoxOffice.value

    override fun setTestBoxOffice(testBoxOffice: TestBoxOffice) {
        // The enum name is stored rather than its value. This is because the getter above rebuilds
        // the entry with valueOf.
        storageAccessor.put(KEY_TEST_BOX_OFFICE, testBoxOffice.name)
    }

    companion object {

        @Deprecated("test")
        const val KEY_TEST_BOX_OFFICE = "KEY_TEST_BOX_OFFICE"
    }
}
