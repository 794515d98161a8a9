package ru.melrano.mobile.clickstream.handler;

/** A timer that runs its task once the delay has passed after the latest start. */
public interface ITimerHandler {
	void startTimer();
}
