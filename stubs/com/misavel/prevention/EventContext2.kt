// Stand-in for the fraud-prevention SDK's EventContext2 (KFP Mobile Kit, com.misavel.prevention), which no registry serves:
// the pieces written against another version of the kit name the actor that sends or receives a
// message EventContext2 (DispatcherBase passes it its dispatcher, handlers get the sender as one);
// it is the same type as ActorBase.
package com.misavel.prevention

typealias EventContext2 = ActorBase
