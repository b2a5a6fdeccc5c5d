/*
 * Maps int keys to objects in parallel key and value arrays, with size counting the live entries.
 * A dirty flag defers compaction: each index-based reader calls SparseArrays.compact first, so
 * reads see packed arrays. clone copies both arrays, so the copy has its own storage but shares
 * the value objects.
 */
package unnamed;

public class SparseObjectArray implements Cloneable {
	
	public int[] keys;
	public Object[] values;
	public int size;

	public boolean dirty;

	public SparseObjectArray() {
		this(0, 1, null);
	}

	// Bit 0 of defaultsMask selects the default capacity of 10
	public SparseObjectArray(int initialCapacity, int defaultsMask, ConstructorMarker marker) {
		this((defaultsMask & 1) != 0 ? 10 : initialCapacity);
	}

	public SparseObjectArray(int initialCapacity) {
		// Zero capacity reuses the shared empty arrays from ArrayHelpers instead of allocating.
		if (initialCapacity == 0) {
			this.keys = ArrayHelpers.emptyInts;
			this.values = ArrayHelpers.emptyObjects;
		} else {
			// idealIntArraySize may adjust the requested capacity before the two arrays are
			// allocated.
			initialCapacity = ArrayHelpers.idealIntArraySize(initialCapacity);
			this.keys = new int[initialCapacity];
			this.values = new Object[initialCapacity];
		}

	}

	public void clear() {

		// Only the first size slots are nulled to drop value references; keys are left as they
		// are, since size bounds every read.
		for( int i=0; i<this.size;i++) {
			this.values[i]=null;
		}

		this.size = 0;

		this.dirty = false;
	}

	@Override
	public SparseObjectArray clone() throws CloneNotSupportedException {

		Object copy = super.clone();

		((SparseObjectArray) copy).keys = ((int[]) this.keys.clone());
		
		((SparseObjectArray) copy).values = ((Object[]) this.values.clone());

		return ((SparseObjectArray) copy);
	}

	public int keyAt(int index) {

	        if (this.dirty) {
	            SparseArrays.compact(this);
	        }

		return this.keys[index];
	}

	public int size() {
	    
	        if (this.dirty) {
	            SparseArrays.compact(this);
	        }

		return this.size;
	}

	public Object valueAt(int index) {
	        if (this.dirty) {
	            SparseArrays.compact(this);
	        }

		return this.values[index];
	}
	
	@Override
	public String toString() {
		// size() compacts first, so the loop below runs over packed entries.
		if (size() <= 0) {
			return "{}";
		}
		// Reserves about 28 characters per entry.
		StringBuilder buffer = new StringBuilder(this.size * 28);
		buffer.append('{');
		for (int i = 0; i < this.size; i++) {
			if (i > 0) {
				buffer.append(", ");
			}
			buffer.append(keyAt(i));
			buffer.append('=');
			final Object value = valueAt(i);
			// An entry holding the array itself prints as "(this Map)" instead of recursing into
			// toString.
			if (value != this) {
				buffer.append(value);
			} else {
				buffer.append("(this Map)");
			}
		}
		buffer.append('}');
		return buffer.toString();
	}
}
