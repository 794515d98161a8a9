/*
 * Runs a fixed task on the given looper's thread once a delay has passed since the most recent
 * startTimer call, and each new call cancels the pending run and restarts the countdown.
 */
package ru.melrano.mobile.clickstream.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class TimerHandler extends Handler implements ITimerHandler {
	
	private final Runnable task;
	private final long delayMillis;
	
	public TimerHandler(Looper pLooper, Runnable pTask, long pDelay) {
		super(pLooper);
		task = pTask;
		delayMillis = pDelay;
	}	
		
	@Override
	public void handleMessage(Message pMessage) {
		if (pMessage.what == 0) {
			task.run();
		} else {
			super.handleMessage(pMessage);
		}
	}
	
	@Override
	public void startTimer() {
		// Removing any queued message 0 first means only one run is ever pending. For example,
		// calls at 0 ms and 400 ms with a 1000 ms delay give a single run near 1400 ms.
		removeMessages(0);
		sendEmptyMessageDelayed(0, delayMillis);
	}
}
