package ru.melrano.mobile.clickstream.inputhandler.callbacks;

/** The current text of a field. */
public interface SberbankAnalyticsTextCallback {
	String getText();
}
