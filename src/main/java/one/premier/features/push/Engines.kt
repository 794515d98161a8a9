/*
 * Enumerates the three push engine values, FIREBASE, HUAWEI and EMPTY.
 */
package one.premier.features.push

enum class Engines {
    FIREBASE,
    HUAWEI,
    EMPTY,
}
