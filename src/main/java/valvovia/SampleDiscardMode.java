/*
 * Three sample-handling states, from passing samples through to discarding them.
 */
package valvovia;

public enum SampleDiscardMode
{PASS_THROUGH, DISCARD_AFTER_NEXT_SAMPLE_METADATA, DISCARDING;
	
	private SampleDiscardMode() {
	}
}
