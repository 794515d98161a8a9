/*
 * A fixed-size List of Float backed by the range from start inclusive to end exclusive of a float
 * array held by reference. set writes into that array, and subList views share it. Elements are
 * boxed on every read. Searches work on the range but report positions relative to start.
 */
package valvovia;

import com.google.common.base.Preconditions;
import com.google.common.primitives.Floats;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class FloatArrayView extends AbstractList
		implements RandomAccess, Serializable
{
	public final float array[];
	public final int end;
	public final int start;

	/**
	 * Arguments come as start, end, then the array, and callers must keep 0 <= start <= end <=
	 * array length.
	 */
	public FloatArrayView(int i, int j, float af[])
	{
		array = af;
		start = i;
		end = j;
	}

	@Override
	public final boolean contains(Object obj)
	{
		if ((obj instanceof Float))
		{
			float f = ((Float) (obj)).floatValue();
			int i = start;
			int j = end;
			if (Floats.indexOf(array, f, i, j) != -1)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if (obj == this)
		{
			return true;
		}
		// Other objects fall back to AbstractList's element-by-element comparison through boxed
		// Floats.
		if (!(obj instanceof FloatArrayView))
		{
			return super.equals(obj);
		}
		FloatArrayView floatarrayview = (FloatArrayView)obj;
		int i = size();
		if (floatarrayview.size() != i)
		{
			return false;
		}
		for (int j = 0; j < i; j++)
		{
			int k = start;
			// Elements compare with primitive !=, so a NaN at the same position makes two views
			// unequal, while 0.0 and -0.0 count as equal.
			if (array[j + k] != floatarrayview.array[floatarrayview.start + j])
			{
				return false;
			}
		}

		return true;
	}

	@Override
	public final Object get(int i)
	{
		Preconditions.checkElementIndex(i, size());
		int j = start;
		return Float.valueOf(array[i + j]);
	}

	@Override
	public final int hashCode()
	{
		int i = 1;
		for (int j = start; j < end; j++)
		{
			// Uses the same formula as List.hashCode over boxed Floats, since Floats.hashCode
			// matches Float.hashCode.
			i = i * 31 + Floats.hashCode(array[j]);
		}

		return i;
	}

	@Override
	public final int indexOf(Object obj)
	{
		if (obj instanceof Float)
		{
			float f = ((Float) (obj)).floatValue();
			int i = end;
			float af[] = array;
			int j = start;
			int k = Floats.indexOf(af, f, j, i);
			if (k >= 0)
			{
				// Converts the array index to a view index: with start 2, a match at array index 5
				// returns 3.
				return k - j;
			}
		}
		return -1;
	}

	@Override
	public final boolean isEmpty()
	{
		// Assumes at least one element, since subList returns an empty list instead of a view when
		// the range is empty.
		return false;
	}

	@Override
	public final int lastIndexOf(Object obj)
	{
		if (obj instanceof Float)
		{
			float f = ((Float) (obj)).floatValue();
			for (int i = end - 1; i >= start; i--)
			{
				if (array[i] == f)
				{
					return i - start;
				}
			}
		}
		return -1;
	}

	@Override
	public final Object set(int i, Object obj)
	{
		obj = (Float)obj;
		Preconditions.checkElementIndex(i, size());
		int j = start;
		float af[] = array;
		float f = array[i + j];
		// A null value throws NullPointerException before the slot changes; the old value was read
		// first and is returned.
		af[i + j] = Preconditions.checkNotNull(((Float) (obj))).floatValue();
		return Float.valueOf(f);
	}

	@Override
	public final int size()
	{
		return end - start;
	}

	@Override
	public final List subList(int i, int j)
	{
		Preconditions.checkPositionIndexes(i, j, size());
		if (i == j)
		{
			return Collections.emptyList();
		}
		float af[] = array;
		int k = start;
		// Example: with start 3, subList(1, 4) gives a view over array indices 4 to 7 of the same
		// array.
		return new FloatArrayView(k + i, k + j, af);
	}

	@Override
	public final String toString()
	{
		// Reserves about twelve characters per element and reads the first element directly,
		// relying on a nonempty range.
		StringBuilder stringbuilder = new StringBuilder(size() * 12);
		stringbuilder.append('[');
		float af[] = array;
		int i = start;
		stringbuilder.append(af[i]);
		for (int j = i + 1; j < end; j++)
		{
			stringbuilder.append(", ");
			stringbuilder.append(af[j]);
		}

		stringbuilder.append(']');
		return stringbuilder.toString();
	}

	private static final long serialVersionUID = 0L;
}
