package eventflow

import kotlinx.coroutines.channels.ProducerScope

/**
 * Where EventBatcher sends its batches: the channel of the flow producer that EventFlowProducer
 * attaches while the flow is collected.
 */
class ChannelSink(val scope: ProducerScope<Any>)
