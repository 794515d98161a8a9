/*
 * Holds one shared EventStoreModule_SchemaVersionFactory, created at class initialization, for
 * callers to reuse.
 */
package valvovia;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStoreModule_SchemaVersionFactory;

public abstract class EventStoreDefaults {
  public static final EventStoreModule_SchemaVersionFactory SCHEMA_VERSION_FACTORY =
      new EventStoreModule_SchemaVersionFactory();
}
