/*
 * Completion handler that carries the end of another job over to the stored job: kind 0 logs and
 * mirrors the outcome, any other kind cancels without looking at the cause.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import io.ktor.client.plugins.HttpRequestLifecycleKt

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.cancel

import org.slf4j.Logger

public class JobCancellationHandler(@JvmField val job: CompletableJob, @JvmField val kind: Int) : Function1<Throwable?, Any> {
   override operator fun invoke(p1: Throwable?): Any {
      val job = this.job;
      when (kind) {
         0 -> {
            val logger: Logger = HttpRequestLifecycleKt.a;
            // A failure cancels with the cause kept; normal completion completes the job instead.
            if (p1 != null) {
               logger.trace("Cancelling request because engine Job failed with error: " + p1);
               job.cancel("Engine failed", p1);
            } else {
               logger.trace("Cancelling request because engine Job completed");
               job.complete();
            }

            return Unit;
         }
         else -> {
            job.cancel();
            return Unit;
         }
      }
   }
}
