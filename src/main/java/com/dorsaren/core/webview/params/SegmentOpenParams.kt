/*
 * Holds one non-null segmentId; the m annotation sets generateAdapter to true.
 */
package com.dorsaren.core.webview.params

import valvovia.Ee.m
import valvovia.Ie.h

@m(generateAdapter = true)
data class SegmentOpenParams(val segmentId: h)
