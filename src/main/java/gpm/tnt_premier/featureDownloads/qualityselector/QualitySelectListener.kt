/*
 * Callbacks for a completed quality choice and a failed quality fetch.
 */
package gpm.tnt_premier.featureDownloads.qualityselector

interface QualitySelectListener {
    fun onQualitySelected()
    fun onQualityFetchError()
}
