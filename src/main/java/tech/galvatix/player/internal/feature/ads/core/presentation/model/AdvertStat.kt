/*
 * Holds the event lists fired for an advert and moves them through an Android Parcel.
 * writeToParcel writes them and the Parcel constructor reads them back in the same fixed order.
 * toJointStat concatenates several stats into one that has no null lists.
 */
package tech.galvatix.player.internal.feature.ads.core.presentation.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Holder for advert statistics
 */
internal class AdvertStat(
    val throughEvents: List<String>?,
    val impressionEvents: List<String>?,
    val trackingEvents: List<UiTrackingEvent>?,
    val extensionEvents: List<UiExtensionEvent>,
) : Parcelable {

    /**
     * The read order mirrors writeToParcel exactly, so changing either side alone corrupts every
     * field read after the change.
     */
    constructor(source: Parcel) : this(
        source.createStringArrayList(),
        source.createStringArrayList(),
        if (source.readInt() == 0) {
            null
        } else {
            arrayListOf<UiTrackingEvent>().apply {
                source.readInt().let { size ->
                    while (size != this.size) {
                        add(UiTrackingEvent.CREATOR.createFromParcel(source))
                    }
                }
            }
        },
        arrayListOf<UiExtensionEvent>().apply {
            // Extension events are non-null, so only a count comes before them.
            source.readInt().let { size ->
                while (size != this.size) {
                    add(UiExtensionEvent.CREATOR.createFromParcel(source))
                }
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flag: Int) {
        with(dest) {
            // A null string list is written with a negative length, which createStringArrayList
            // reads back as null.
            writeStringList(throughEvents)
            writeStringList(impressionEvents)
            if (trackingEvents == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(trackingEvents.size)
                trackingEvents.forEach { it.writeToParcel(dest, flag) }
            }
            writeInt(extensionEvents.size)
            extensionEvents.forEach { it.writeToParcel(dest, flag) }
        }
    }

    override fun describeContents(): Int = 0

    object Creator : Parcelable.Creator<AdvertStat> {
        override fun createFromParcel(source: Parcel): AdvertStat = AdvertStat(source)

        override fun newArray(size: Int): Array<AdvertStat?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AdvertStat> = Creator

        /**
         * Collects [AdvertStat] to the one.
         *
         * Will merge all events that are fired by every [AdvertStat]
         */
        fun toJointStat(stats: List<AdvertStat>): AdvertStat {
            // Stats merge in list order and null lists are skipped, e.g. impressions [a] and null
            // give [a]; an empty input yields four empty lists.
            val throughEvents = arrayListOf<String>()
            val impressionEvents = arrayListOf<String>()
            val trackingEvents = arrayListOf<UiTrackingEvent>()
            val extensionEvents = arrayListOf<UiExtensionEvent>()
            stats.forEach {
                it.throughEvents?.let { events ->
                    throughEvents.addAll(events)
                }
                it.impressionEvents?.let { events ->
                    impressionEvents.addAll(events)
                }
                it.trackingEvents?.let { events ->
                    trackingEvents.addAll(events)
                }
                extensionEvents.addAll(it.extensionEvents)
            }
            return AdvertStat(throughEvents, impressionEvents, trackingEvents, extensionEvents)
        }
    }
}
