/*
 * Builds the parts needed for voice input: an intent asking for free-form recognition in Russian,
 * and a SpeechRecognizer whose listener passes only readiness, end of speech and the top result to
 * the caller's callbacks. The caller starts listening with that intent. Errors reach the caller
 * through the same end-of-speech callback as normal completion, so both paths run the same code.
 */
package one.premier.ui_tv.organisms.keyboard.helper

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer

object SpeechRecognizerHelper {
    fun createIntent(): Intent {
        return Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ru-RU")
        }
    }

    fun createSpeechRecognizer(
        context: Context,
        onReadyForSpeech: () -> Unit,
        onEndOfSpeech: () -> Unit,
        onResult: (String) -> Unit,
    ): SpeechRecognizer {
        val speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context)
        speechRecognizer.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) = onReadyForSpeech()
            override fun onBeginningOfSpeech() = Unit
            override fun onRmsChanged(rmsdB: Float) = Unit
            override fun onBufferReceived(buffer: ByteArray?) = Unit
            override fun onEndOfSpeech() = onEndOfSpeech()
            // The error code is not passed to the caller; onEndOfSpeech is the only callback it
            // triggers.
            override fun onError(errorCode: Int) {
                mapSpeechRecognizerError(errorCode)
                onEndOfSpeech()
            }

            // Only the first candidate in RESULTS_RECOGNITION is used. A null bundle, a missing
            // list or an empty list each return early, and onResult is not called.
            override fun onResults(results: Bundle?) {
                val text = results
                    ?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                    ?.firstOrNull()
                    ?: return
                onResult(text)
            }

            override fun onPartialResults(partialResults: Bundle?) = Unit
            override fun onEvent(eventType: Int, params: Bundle?) = Unit
        })
        return speechRecognizer
    }

    /**
     * Turns a SpeechRecognizer error constant into a short English message. Any code not listed
     * here, including constants added later, gets the generic message.
     */
    fun mapSpeechRecognizerError(code: Int): String = when (code) {
        SpeechRecognizer.ERROR_AUDIO -> "recognizer audio error"
        SpeechRecognizer.ERROR_CLIENT -> "recognizer client error"
        SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS -> "recognizer insufficient permissions"
        SpeechRecognizer.ERROR_NETWORK -> "recognizer network error"
        SpeechRecognizer.ERROR_NETWORK_TIMEOUT -> "recognizer network timeout"
        SpeechRecognizer.ERROR_NO_MATCH -> "recognizer no match"
        SpeechRecognizer.ERROR_RECOGNIZER_BUSY -> "recognizer busy"
        SpeechRecognizer.ERROR_SERVER -> "recognizer server error"
        SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> "recognizer speech timeout"
        else -> "recognizer other error"
    }
}
