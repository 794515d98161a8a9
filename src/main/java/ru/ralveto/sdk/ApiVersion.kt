/*
 * Lists the supported API versions, each with its version string.
 */
package ru.ralveto.sdk

enum class ApiVersion(val version: String) {
    API_02("0.2"),
    API_03("0.3"),
    API_1("1")
}
