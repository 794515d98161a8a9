// Stand-in for the Kaspersky-style fraud prevention SDK (KFP Mobile Kit, com.misavel.prevention),
// which no registry serves: the public packet type that KfpResult.PacketDelivered and
// PacketNotDelivered carry. This stand-in sends no packets, so none is ever made.
package com.misavel.prevention

class EventPacket
