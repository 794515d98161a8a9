package valvovia;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.MutationInterruptedException;

import kotlinx.coroutines.Job;

/**
 * Pairs the priority of a mutation with the job that runs it.
 */
public final class MutatorEntry {
  public final MutatePriority priority;
  public final Job job;

  public MutatorEntry(MutatePriority priority, Job job) {
    this.priority = priority;
    this.job = job;
  }

  /**
   * Returns whether this entry has the same or a higher priority than {@code other}.
   */
  public final boolean hasHigherOrEqualPriority(MutatorEntry other) {
    // Enum compareTo follows declaration order, so a MutatePriority declared later counts as
    // higher. Equal priorities return true.
    return priority.compareTo(other.priority) >= 0;
  }

  /**
   * Cancels the job with a {@link MutationInterruptedException}.
   */
  public final void cancelWithInterruption() {
    // The job receives a MutationInterruptedException as its cancellation cause.
    MutationInterruptedException cancelException = new MutationInterruptedException();
    job.cancel(cancelException);
  }
}
