/*
 * Buffers metric samples and pushes them in Prometheus text format through the accessor in timed
 * batches. schedule turns a name, value and label map into a timestamped Metric in a sorted
 * concurrent set and arms a one-shot 33-second timer. When the timer fires, sendAll copies the set
 * and sends the copy on a single-thread dispatcher, then re-arms the timer if samples remain. On
 * failure, an SSL error drops the batch, an HTTP error drops samples on their third failure, and
 * any other error keeps them.
 */
package one.premier.features.monitoring.prometheus.businesslyaer.providers

import one.premier.features.monitoring.prometheus.datalayer.accessors.IPremierPrometheusAccessor
import javax.net.ssl.SSLException
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.HttpException

typealias Metrics = List<PrometheusProvider.Metric>

class PrometheusProvider(val api: IPremierPrometheusAccessor) {

    companion object {
        protected const val CRITICAL_HIT = 3

        protected const val METRIC_PATTERN = "%s%s %s"
        protected const val METRIC_PATTERN_WITH_TIME = "%s%s %s %s"
        protected val SYNC_DELAY_DEFAULT = TimeUnit.SECONDS.toMillis(33)

        const val TAG = "PrometheusProvider"
    }

    // Ordered by name, then labels, then timestamp, so samples of one series sit next to each
    // other in the set. Value is ignored, so two samples of one series with the same timestamp
    // count as one set entry.
    data class Metric(val name: String, val labels: String, val value: Number, val timestamp: Long): Comparable<Metric> {

        /**
         * Declared outside the constructor, so it takes no part in equals or copy. It counts HTTP
         * failures through hit.
         */
        protected var counter: Int = 0

        fun add(builder: StringBuilder) {
            // A negative timestamp, as set by map, leaves the time field out of the line.
            val timeLine = if (timestamp < 0) {
                METRIC_PATTERN.format(name, labels, value)
            } else {
                METRIC_PATTERN_WITH_TIME.format(name, labels, value, timestamp)
            }

            builder.appendLine(timeLine)
        }

        override operator fun compareTo(other: Metric): Int {
            name.compareTo(other.name).takeIf { it != 0 }?.let {
                return it
            }
            labels.compareTo(other.labels).takeIf { it != 0 }?.let {
                return it
            }

            return timestamp.compareTo(other.timestamp)
        }

        fun isSame(metric: Metric): Boolean {
            return metric.name == name && metric.labels == labels
        }

        fun hit(): Int {
            return ++counter
        }

        companion object {
            /**
             * Expects a non-empty list of one series. Values 2, 3 and 7 give one Metric with value
             * 4.0 and timestamp -1.
             */
            fun map(other: Metrics): Metric {
                var average = 0.0f
                for (item in other) {
                    average += item.value.toFloat()
                }

                average /= other.size

                return Metric(other.first().name, other.first().labels, average, -1)
            }
        }
    }


    protected val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    protected val scope = CoroutineScope(dispatcher)

    protected val storage = ConcurrentSkipListSet<Metric>()
    @Volatile
    protected var timer: Job? = null


    // Runs of metrics with the same name and labels are written as one averaged line without a timestamp
    protected fun createData(metrics: Metrics): String {
        val b = StringBuilder()

        var compressors = mutableListOf<Metric>()

        metrics.forEach {
            if (compressors.isNotEmpty() && !compressors.first().isSame(it)) {
                if (compressors.size == 1) {
                    compressors.first().add(b)
                } else {
                    Metric.map(compressors).add(b)
                }

                compressors = mutableListOf()
            }
            compressors.add(it)
        }

        // Merging relies on the input being sorted, which the set snapshot gives. An empty list
        // would reach map, so send returns early on empty input.
        if (compressors.size == 1) {
            compressors.first().add(b)
        } else{
            Metric.map(compressors).add(b)
        }

        return b.toString()
    }

    // For example, a map of a to 1 and b to null gives {a="1",b="null"}, and an empty map gives no
    // label block.
    protected fun labels(params: Map<String, Any?>): String {
        if (params.isEmpty()) {
            return ""
        }

        val b = StringBuilder("{")

        params.entries.forEachIndexed { i, (k, v) ->
            if (i > 0) {
                b.append(",")
            }

            b.append("$k=\"$v\"")
        }

        return b.append("}").toString()
    }

    fun schedule(name: String, value: Number, params: Map<String, Any?>) {
        val new = Metric(name, labels(params), value, System.currentTimeMillis())

        // add returns false when an entry with the same name, labels and timestamp is already
        // stored, so the timer is only armed for new entries.
        val isNew = storage.add(new)

        if (isNew) {
            updateTimer()
        }
    }


    protected suspend fun send(metrics: Metrics) {
        if (metrics.isEmpty()) {
            return
        }

        try {
            val data = createData(metrics)
            api.metrics(data)
            // Removes only the entries that were sent. Samples scheduled during the send stay for
            // the next batch.
            storage.removeAll(metrics)
        } catch (e: Throwable) {
            e.printStackTrace()

            if (e is SSLException) {
                storage.removeAll(metrics)
                return
            }

            if (e is HttpException) {
                val discard = mutableListOf<Metric>()
                metrics.forEach {
                    // The list holds the stored objects themselves, so the counter persists across
                    // retries.
                    if (it.hit() == CRITICAL_HIT) {
                        discard.add(it)
                    }
                }
                storage.removeAll(discard)
                return
            }

        }
    }

    protected fun sendAll() {
        val list = storage.toList()
        if (list.isEmpty()) {
            return
        }
        scope.launch {
            send(list)
            // Re-arms the timer when samples are still stored, such as kept failures or samples
            // scheduled during the send.
            updateTimer()
        }
    }

    protected fun updateTimer() {
        if (storage.isNotEmpty() && timer == null) {
            synchronized(this) {
                timer = GlobalScope.launch {
                    delay(SYNC_DELAY_DEFAULT)
                    // Cleared before sendAll so that the next updateTimer can arm a new timer.
                    timer = null
                    sendAll()
                }
            }
        }
    }

}
