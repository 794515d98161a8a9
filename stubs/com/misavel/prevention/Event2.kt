// Stand-in for the fraud-prevention SDK's Event2 (KFP Mobile Kit, com.misavel.prevention), which no
// registry serves: the base type of the messages its actors (ActorBase) send one another.
package com.misavel.prevention

abstract class Event2
