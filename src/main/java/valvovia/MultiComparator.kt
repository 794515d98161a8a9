/*
 * Sorts many unrelated element types with one class, choosing the ordering by the fixed key given
 * at construction. Each call to compare casts both arguments to the type for that key, so a key
 * must only be used with lists of that type, or the cast throws. Some keys compare fields here and
 * others pass both arguments to a static helper. Any key outside 0 to 28, including a negative
 * one, falls to the last branch and its Int casts.
 */
package valvovia

import android.net.wifi.ScanResult

import com.google.android.exoplayer2.metadata.mp4.SlowMotionData
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo
import com.google.android.exoplayer2.upstream.SlidingPercentile
import com.google.common.collect.ComparisonChain
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport

import java.lang.reflect.Field

import ru.valvoro.tvis.TvisSDK

import yads.d13
import yads.e13

/**
 * Combined implementation of [java.util.Comparator] interface.
 */
class MultiComparator(val key: Int) : Comparator<Any?> {
    /**
     * Unchecked casts are needed because the List keys cast to List<Nothing>, and Kotlin cannot
     * check the element type at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun compare(p0: Any?, p1: Any?): Int {
        when (key) {
            // Orders the packets by sequence number through SequenceUtil rather than by plain
            // subtraction of the two numbers.
            0 -> return SequenceUtil.compareSequenceNumbers(
                (p0 as TimedRtpPacket).packet.sequenceNumber,
                (p1 as TimedRtpPacket).packet.sequenceNumber
            )

            // Orders attributes by their key string in lexicographic order, so "a" comes before
            // "b".
            1 -> return (p0 as CrashlyticsReport.CustomAttribute).key.compareTo(
                (p1 as CrashlyticsReport.CustomAttribute).key
            )

            2 -> return SlidingPercentile.a(p0 as PercentileSample, p1 as PercentileSample)
            3 -> return SlidingPercentile.b(p0 as PercentileSample, p1 as PercentileSample)
            4 -> return SlowMotionData.Segment.a(p0 as SlowMotionData.Segment, p1 as SlowMotionData.Segment)
            // Guava ComparisonChain stops at the first field that differs: segments with equal
            // start times are ordered by end time, then by speed divisor.
            5 -> return ComparisonChain.start()
                .compare(
                    (p0 as androidx.media3.extractor.metadata.mp4.SlowMotionData.Segment).startTimeMs,
                    (p1 as androidx.media3.extractor.metadata.mp4.SlowMotionData.Segment).startTimeMs
                )
                .compare((p0).endTimeMs, (p1).endTimeMs)
                .compare((p0).speedDivisor, (p1).speedDivisor)
                .result()

            // Sorts by secondaryScore from high to low, since p1 is the receiver, then by firstKey
            // and secondKey from low to high; for scores 5 and 3 the result is -1, so the 5 comes
            // first.
            6 -> return (p1 as SortKeyA).secondaryScore.compareTo((p0 as SortKeyA).secondaryScore).let {
                if (it == 0) {
                    p0.firstKey.compareTo(p1.firstKey).let { i ->
                        if (i == 0) {
                            p0.secondKey.compareTo(p1.secondKey)
                        } else {
                            i
                        }
                    }
                } else {
                    it
                }
            }

            // Follows the same three-step order as key 6, but for SortKeyB.
            7 -> return (p1 as SortKeyB).secondaryScore.compareTo((p0 as SortKeyB).secondaryScore).let {
                if (it == 0) {
                    p0.firstKey.compareTo(p1.firstKey).let { i ->
                        if (i == 0) {
                            p0.secondKey.compareTo(p1.secondKey)
                        } else {
                            i
                        }
                    }
                } else {
                    it
                }
            }

            // Unlike key 6, all three steps run high to low, because every compareTo is called on
            // p1.
            8 -> return (p1 as SortKeyA).primaryScore.compareTo((p0 as SortKeyA).primaryScore).let {
                if (it == 0) {
                    p1.firstKey.compareTo(p0.firstKey).let { i ->
                        if (i == 0) {
                            p1.secondKey.compareTo(p0.secondKey)
                        } else {
                            i
                        }
                    }
                } else {
                    it
                }
            }

            // Follows the same high-to-low order as key 8, but for SortKeyB.
            9 -> return (p1 as SortKeyB).primaryScore.compareTo((p0 as SortKeyB).primaryScore).let {
                if (it == 0) {
                    p1.firstKey.compareTo(p0.firstKey).let { i ->
                        if (i == 0) {
                            p1.secondKey.compareTo(p0.secondKey)
                        } else {
                            i
                        }
                    }
                } else {
                    it
                }
            }

            10 -> return (p0 as Field).name.compareTo((p1 as Field).name)
            // Double.compareTo is a total order: -0.0 sorts before 0.0 and NaN sorts after every
            // other value.
            11 -> return (p0 as Double).compareTo(p1 as Double)
            // A null array sorts before any array, and two references to one array are equal; byte
            // values compare as signed, and a longer array sorts after its own prefix, so [1,2] vs
            // [1,2,3] gives 2 - 3 = -1.
            12 -> return (p0 as ByteArray?).let { a ->
                (p1 as ByteArray?).let { b ->
                    when {
                        a === b -> 0
                        a == null -> -1
                        b == null -> 1
                        else -> {
                            for (i in a.indices) {
                                if (i >= b.size) {
                                    break
                                }
                                if (a[i] != b[i]) {
                                    return a[i] - b[i]
                                }
                            }
                            if (a.size == b.size) 0 else a.size - b.size
                        }
                    }
                }
            }

            // Reverse order: p1 is compared with p0.
            13 -> return (p1 as Long).compareTo((p0 as Long))
            // Orders the points by time from latest to earliest, because p1 is the receiver.
            14 -> return (p1 as TvisSDK.StartAdTimePoint)
                .time
                .compareTo(((p0 as TvisSDK.StartAdTimePoint).time))

            // Keys 15 and 16 order the holders by their item index, from low to high.
            15 -> return (p0 as IndexedHolderA).item.index.compareTo((p1 as IndexedHolderA).item.index)
            16 -> return (p0 as IndexedHolderB).item.index.compareTo((p1 as IndexedHolderB).item.index)
            // Keys 17 and 18 order the cues by start time in microseconds, from earliest to
            // latest.
            17 -> return (p0 as WebvttCueInfo).startTimeUs.compareTo((p1 as WebvttCueInfo).startTimeUs)
            18 -> return (p0 as androidx.media3.extractor.text.webvtt.WebvttCueInfo).startTimeUs.compareTo(
                (p1 as androidx.media3.extractor.text.webvtt.WebvttCueInfo).startTimeUs
            )

            // Keys 19 to 29 pass both arguments unchanged to the named static helpers, so their
            // ordering is whatever those helpers return.
            19 -> return com.my.tracker.obfuscated.d0.b(p0 as ScanResult, p1 as ScanResult)
            20 -> return yads.df1.a(p0 as yads.zr, p1 as yads.zr)
            21 -> return e13.a(p0 as d13, p1 as d13)
            22 -> return e13.b(p0 as d13, p1 as d13)
            23 -> return yads.hf0.a(p0 as yads.hf0, p1 as yads.hf0)
            24 -> return yads.hf0.b(p0 as yads.hf0, p1 as yads.hf0)
            25 -> return yads.xe0.a(p0 as List<Nothing>, p1 as List<Nothing>)
            26 -> return yads.ef0.a(p0 as List<Nothing>, p1 as List<Nothing>)
            27 -> return yads.hf0.a(p0 as List<Nothing>, p1 as List<Nothing>)
            28 -> return yads.if0.a(p0 as Int, p1 as Int)

            else -> return yads.if0.b(p0 as Int, p1 as Int)
        }
    }
}
