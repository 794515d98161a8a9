/*
 * Wraps Android's CountDownTimer so that each tick reports the whole seconds remaining to one
 * callback, and completion goes to a separate callback.
 */
package gpm.tnt_premier.smsAuthorization

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit

class CodeTimeoutCountDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val onCountDown: (Int) -> Unit,
    private val onFinishCallback: () -> Unit,
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onFinish() {
        onFinishCallback()
    }

    override fun onTick(millisUntilFinished: Long) {
        // toSeconds truncates, so 2500 ms left is reported as 2.
        onCountDown(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt())
    }
}
