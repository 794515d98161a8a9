// Stand-in for the outside NSK ads SDK (nsk.ads.sdk, not served by Maven Central): the kind of
// manifest signal a Cue was parsed from (the cue parsers beside Cue name one each).
package nsk.ads.sdk.library.adsmanagment.data.cue

enum class ScteType {
    DATERANGE,
    DATERANGE_CLOSURE,
    EXT_X_CUE_OUT,
    EXT_X_SCTE35,
    OATCLS,
    DASH,
}
