/*
 * Plain enum of three destination values, including an UNKNOWN entry.
 */
package gpm.tnt_premier.datalayer.accessors

enum class Destinations {

    UNKNOWN,
    API,
    UMA_API,
    ;
}
