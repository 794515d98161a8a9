/*
 * Fans player events out to two kinds of receivers: an optional Notifier object and per-event
 * lambdas. For size, buffering, prepare, seek and completion events, the Notifier is called first
 * and then the matching lambda. Error, info and start-playing events reach only their lambdas. Any
 * receiver left null is skipped.
 */
package gpm.tnt_premier.featurePlayback.models.playback

class ListenersCommutator {

    var onVideoSizeChangedListener: ((Int, Int) -> Unit)? = null
    var onBufferingUpdateListener: ((Int) -> Unit)? = null
    var onErrorListener: ((Exception) -> Unit)? = null
    var onInfoListener: ((what: Int, extra: Int, data: Any?) -> Unit)? = null
    var onPreparedListener: (() -> Unit)? = null
    var onCompletionListener: (() -> Unit)? = null
    var onStartPlayingListener: (() -> Unit)? = null
    var onSeekStartListener: (() -> Unit)? = null
    var onSeekCompleteListener: ((Long) -> Unit)? = null
    var notifier: Notifier? = null

    fun onVideoSizeChanged(width: Int, height: Int) {
        notifier?.onVideoSizeChanged(width, height)
        onVideoSizeChangedListener?.invoke(width, height)
    }

    fun onBufferingUpdate(percent: Int) {
        notifier?.onBufferingUpdate(percent)
        onBufferingUpdateListener?.invoke(percent)
    }

    fun onError(exception: Exception) {
        onErrorListener?.invoke(exception)
    }

    fun onInfo(what: Int, extra: Int, data: Any?) {
        onInfoListener?.invoke(what, extra, data)
    }

    fun onStartPlaying() {
        onStartPlayingListener?.invoke()
    }

    fun onPrepare() {
        notifier?.onPrepare()
        onPreparedListener?.invoke()
    }

    fun onSeekStart() {
        notifier?.onSeekStart()
        onSeekStartListener?.invoke()
    }

    /**
     * The same timeMs goes unchanged to both Notifier.onSeekCompletion and the lambda.
     */
    fun onSeekComplete(timeMs: Long) {
        notifier?.onSeekCompletion(timeMs)
        onSeekCompleteListener?.invoke(timeMs)
    }

    fun onCompletion() {
        notifier?.onCompletion()
        onCompletionListener?.invoke()
    }

    /**
     * Replaces both seek lambdas together; passing null clears either one.
     */
    fun setOnSeekListener(startListener: (() -> Unit)?, completionListener: ((Long) -> Unit)?) {
        onSeekStartListener = startListener
        onSeekCompleteListener = completionListener
    }

    /**
     * Every method defaults to a no-op, so implementers override only the events they need.
     */
    interface Notifier {
        fun onSeekStart() {}
        fun onSeekCompletion(seekTime: Long) {}
        fun onVideoSizeChanged(width: Int, height: Int) {}
        fun onPrepare() {}
        fun onBufferingUpdate(percent: Int) {}
        fun onCompletion() {}
    }
}
