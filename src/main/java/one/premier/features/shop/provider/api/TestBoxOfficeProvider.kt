/*
 * Contract for reading the chosen test box office, listing all options, and changing the choice.
 */
package one.premier.features.shop.provider.api

interface TestBoxOfficeProvider {

    val currentTestBoxOffice: TestBoxOffice

    val testBoxOffices: List<TestBoxOffice>

    val currentTestBoxOfficeValue: String?

    fun setTestBoxOffice(testBoxOffice: TestBoxOffice)
}
