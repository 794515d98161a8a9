/*
 * Asks a TextClassifier to suggest a selection within sequence, then stores a classification for
 * the suggested range in behaviorsImpl and returns that range. On API 31 and above, a
 * classification that comes with the suggestion is stored while holding the mutex behaviorsImpl.e.
 * Otherwise, classifyText is asked to produce one separately.
 */
package valvovia

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection

import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.ui.text.TextRange

import kotlinx.coroutines.sync.withLock

class TextSelectionLambda(private val behaviorsImpl: PlatformSelectionBehaviorsImpl, private val sequence: CharSequence, private val range: TextRange) {

    suspend fun invoke(classifier: TextClassifier): TextRange {
        // Taking min and max means a reversed range, such as start 8 and end 3, still gives the
        // request 3 to 8.
        val initailRangeStart = range.min
        val initailRangeEnd = range.max
        var builder = TextSelection.Request.Builder(sequence, initailRangeStart, initailRangeEnd)
        builder = builder.setDefaultLocales(behaviorsImpl.getAndroidLocalList())
        if (Build.VERSION.SDK_INT >= 31) {
            MediaMetricsApi.setIncludeTextClassification(builder)
        }

        val classificationResult = classifier.suggestSelection(builder.build())
        val newRange = TextRange(start = classificationResult.selectionStartIndex, end = classificationResult.selectionEndIndex)

        // The else branch also runs on API 31 and above when the suggestion carries no
        // classification.
        if (Build.VERSION.SDK_INT >= 31 && classificationResult.textClassification != null) {
            val mutex = behaviorsImpl.e
            mutex.withLock {
                val classification = TextClassificationResult(sequence, newRange, classificationResult.textClassification!!)
                behaviorsImpl.setTextClassificationResult(classification)
            }
        } else {
            behaviorsImpl.classifyText(sequence, newRange, classifier)
        }
        return newRange
    }
}
