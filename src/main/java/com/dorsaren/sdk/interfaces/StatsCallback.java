package com.dorsaren.sdk.interfaces;

import com.dorsaren.sdk.model.Stats;

/**
 * Receives aggregated traffic stats; stats may be null when none could be gathered.
 */
public interface StatsCallback {
    void onStatsReady(Stats stats);
}
