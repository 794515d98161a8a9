/*
 * Accumulates CDN traffic from segment loads reported locally and merges it into the engine's own
 * stats on request. FULL reports give totals since the timers were last restarted.
 * FROM_LAST_CHECKPOINT reports give the difference from the stored checkpoint. Both modes
 * overwrite the checkpoint and reset lastCheckpointTime, so each report begins the next interval.
 * The local traffic and the checkpoint are guarded by the object's lock.
 */
package com.dorsaren.sdk;

import com.dorsaren.sdk.interfaces.StatsCallback;
import com.dorsaren.sdk.model.SegmentLoadStat;
import com.dorsaren.sdk.model.StatType;
import com.dorsaren.sdk.model.Stats;
import com.dorsaren.sdk.model.stat.Traffic;
import com.dorsaren.sdk.utils.CalculateUtils;

public class StatsAggregator {

  private final Stats checkpointStats = new Stats();
  private volatile Traffic traffic;
  private Engine engine;
  private     long         startTime;
      private     long         lastCheckpointTime;

  StatsAggregator(Engine engine) {
    this.engine = engine;
    traffic = new Traffic();
    lastCheckpointTime = System.currentTimeMillis();
    startTime = System.currentTimeMillis();
  }

  /**
   * Computes the total, diffs it against the previous checkpoint, then stores the total as the new
   * checkpoint; the diff must come before storeCheckpoint or it would always be zero. For example,
   * a checkpoint size of 1000 and a new total of 1500 report a size of 500.
   */
  private void emitCheckpointStats(final StatsCallback safeCallback, Stats newStats) {
    Traffic trafficTotal;
    synchronized (this) {
      trafficTotal = addTraffic(newStats.getCdn(), traffic);
    }
    Stats cloned = newStats.clone();
    cloned.setCdn(trafficTotal);
    Stats localCheckpointStats = new Stats();
    cloneDiff(localCheckpointStats.getCdn(), localCheckpointStats.getPdn(), localCheckpointStats.getUpload(), cloned.getCdn(), cloned.getPdn(), cloned.getUpload(), checkpointStats);
    // The duration covers only the time since the last report of either type, not the time since
    // start.
    localCheckpointStats.setDuration(System.currentTimeMillis() - lastCheckpointTime);
    storeCheckpoint(cloned);
    lastCheckpointTime = System.currentTimeMillis();
    safeCallback.onStatsReady(localCheckpointStats);
  }

  /**
   * Writes, for CDN, PDN and upload alike, the new count, size and time minus the checkpoint
   * values into the result objects, then recomputes speed from the differenced size and time.
   */
  private static void cloneDiff(Traffic resultCdn, Traffic resultPdn, Traffic resultUpload, Traffic newCdn, Traffic newPdn, Traffic newUpload, Stats checkpointStats) {
    resultCdn.setCount(newCdn.getCount() - checkpointStats.getCdn().getCount());
    resultCdn.setSize(newCdn.getSize() - checkpointStats.getCdn().getSize());
    resultCdn.setTime(newCdn.getTime() - checkpointStats.getCdn().getTime());
    resultCdn.setSpeed(CalculateUtils.calculateMbs(resultCdn.getSize(), resultCdn.getTime()));

    resultPdn.setCount(newPdn.getCount() - checkpointStats.getPdn().getCount());
    resultPdn.setSize(newPdn.getSize() - checkpointStats.getPdn().getSize());
    resultPdn.setTime(newPdn.getTime() - checkpointStats.getPdn().getTime());
    resultPdn.setSpeed(CalculateUtils.calculateMbs(resultPdn.getSize(), resultPdn.getTime()));

    resultUpload.setCount(newUpload.getCount() - checkpointStats.getUpload().getCount());
    resultUpload.setSize(newUpload.getSize() - checkpointStats.getUpload().getSize());
    resultUpload.setTime(newUpload.getTime() - checkpointStats.getUpload().getTime());
    resultUpload.setSpeed(CalculateUtils.calculateMbs(resultUpload.getSize(), resultUpload.getTime()));
  }

  /**
   * Returns a new Traffic with summed time, size and count and a speed recomputed from the sums;
   * neither argument is changed.
   */
  private static Traffic addTraffic(Traffic newCdnTraffic, Traffic cdnTraffic) {
    Traffic result = new Traffic();
    result.setTime(newCdnTraffic.getTime() + cdnTraffic.getTime());
    result.setSize(newCdnTraffic.getSize() + cdnTraffic.getSize());
    result.setCount(newCdnTraffic.getCount() + cdnTraffic.getCount());
    result.setSpeed(CalculateUtils.calculateMbs(result.getSize(), result.getTime()));
    return result;
  }

  /**
   * Copies each channel's time, size and count into the checkpoint's own traffic objects and
   * recomputes speed, so the next diff subtracts these values.
   */
  private synchronized void storeCheckpoint(Stats newStats) {
    checkpointStats.getUpload().setTime(newStats.getUpload().getTime());
    checkpointStats.getUpload().setSize(newStats.getUpload().getSize());
    checkpointStats.getUpload().setCount(newStats.getUpload().getCount());
    checkpointStats.getUpload().setSpeed(CalculateUtils.calculateMbs(checkpointStats.getUpload().getSize(), checkpointStats.getUpload().getTime()));
    checkpointStats.getCdn().setTime(newStats.getCdn().getTime());
    checkpointStats.getCdn().setSize(newStats.getCdn().getSize());
    checkpointStats.getCdn().setCount(newStats.getCdn().getCount());
    checkpointStats.getCdn().setSpeed(CalculateUtils.calculateMbs(checkpointStats.getCdn().getSize(), checkpointStats.getCdn().getTime()));
    checkpointStats.getPdn().setTime(newStats.getPdn().getTime());
    checkpointStats.getPdn().setSize(newStats.getPdn().getSize());
    checkpointStats.getPdn().setCount(newStats.getPdn().getCount());
    checkpointStats.getPdn().setSpeed(CalculateUtils.calculateMbs(checkpointStats.getPdn().getSize(), checkpointStats.getPdn().getTime()));
  }

  /**
   * A null stat is ignored; otherwise each stat adds one to the count and adds its size and time
   * to the running CDN totals.
   */
  public synchronized void addStat(SegmentLoadStat stat) {
    if (stat == null) return;

    stat.toString();
    traffic.setCount(traffic.getCount() + 1);
    traffic.setSize(traffic.getSize() + stat.getSize());
    traffic.setTime(traffic.getTime() + stat.getTime());
    traffic.setSpeed(CalculateUtils.calculateMbs(traffic.getSize(), traffic.getTime()));
  }

  /**
   * Called when the SDK starts, so that FULL durations and checkpoint intervals are measured from
   * start.
   */
  final void restartTimers(long time) {
    lastCheckpointTime = time;
    startTime = time;
  }

  /**
   * If the engine is null, or the type is neither FULL nor FROM_LAST_CHECKPOINT, the callback is
   * never invoked.
   */
  final void getStats(StatType statType, StatsCallback callback) {

    if (statType == StatType.FULL) {
      if (engine != null)
        engine.getStats(stats -> {
          // Works on a clone of the engine stats, replacing its CDN traffic with the engine value
          // plus local traffic read under the lock.
          Stats newStats = stats.clone();
          synchronized (this) {
            newStats.setCdn(addTraffic(stats.getCdn(), traffic));
          }
          storeCheckpoint(newStats);
          long now = System.currentTimeMillis();
          newStats.setDuration(now - startTime);
          // Resetting lastCheckpointTime here makes the next checkpoint report start from this
          // full report.
          lastCheckpointTime = now;
          callback.onStatsReady(newStats);
        });
    } else if (statType == StatType.FROM_LAST_CHECKPOINT) {
      if (engine != null) {
        engine.getStats(stats -> emitCheckpointStats(callback, stats));
      }
    }
  }
}
