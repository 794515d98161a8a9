package config

/**
 * Settings an EventBatcher is built with; the batcher reads none of them (it flushes every ten
 * seconds).
 */
class BatchSettings
