// Stand-in for the fraud-prevention SDK's Event (KFP Mobile Kit, com.misavel.prevention), which no registry serves:
// the pieces written against another version of the kit name the base type of the actors'
// messages Event; it is the same type as Event2.
package com.misavel.prevention

typealias Event = Event2
