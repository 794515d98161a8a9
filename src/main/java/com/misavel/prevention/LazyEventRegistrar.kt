package com.misavel.prevention

import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

class LazyEventRegistrar(
    private val preferencesManager: PreferencesSyncer,
) : EventsCounterBase(preferencesManager) {
    object StartEvent : Event2()

        private val pending = mutableSetOf<ActorBase>()
        private var counter: AtomicInteger? = null

        init {
            // start() runs when this actor handles its own StartEvent, not directly from the
            // constructor.
            send(StartEvent, this)
        }

        @Throws(IOException::class)
        override suspend fun handle(event: Event2, actor2: ActorBase) {
            when (event) {
                is StartEvent -> {
                    start()
                }
                is CountEvent -> {
                    register(actor2)
                }
                else -> super.handle(event, actor2)
            }
        }

        override suspend fun onExecute() {
            activate()
        }

        // Until the counter is initialized, actors are queued and registered later in activate().
        fun register(actor: ActorBase) {
            counter?.apply {
                // Each id is one above the previous. The same value goes to preferencesManager and
                // to the actor.
                val x = incrementAndGet()
                send(IntEvent(x), preferencesManager)
                send(PacketIdEvent(x), actor)
            } ?: pending.add(actor)
        }

        fun activate() {
            if (counter != null) {
                return
            }
            // Seeding from the stored last value continues the numbering: with lastValue 5, two
            // pending actors get 6 and 7. Because pending is a set, an actor queued twice gets one
            // id.
            counter = AtomicInteger(counterStore().lastValue())
            pending.forEach(::register)
            pending.clear()
        }
    }
