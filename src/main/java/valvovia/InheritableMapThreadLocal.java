package valvovia;

import java.util.HashMap;
import java.util.Map;

public final class InheritableMapThreadLocal extends InheritableThreadLocal
{
	// Child threads get their own copy of the parent's map
	@Override
	public final Object childValue(Object parentValue)
	{
		Map map = (Map) parentValue;
		if (map == null)
		{
			return null;
		}
		else
		{
			// A null parent map stays null. The copy is shallow, so keys and values are shared
			// with the parent.
			return new HashMap<>(map);
		}
	}
}
