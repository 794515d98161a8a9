/*
 * Remote feature flag, set up from two fixed strings, that PrometheusTracker checks before each
 * send.
 */
package one.premier.features.monitoring.prometheus.flags

import one.premier.features.toggler.features.RemoteFeatureFlag

class PrometheusFeatureFlag : RemoteFeatureFlag("prm_tv_performance_metrics", "monitoring_available")
