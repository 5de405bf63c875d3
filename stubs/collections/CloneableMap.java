package collections;

import java.util.HashMap;

/**
 * Stand-in for AndroidX's LongSparseArray: a map by long key that copies itself.
 */
public final class CloneableMap extends HashMap<Long, Object> {

    @Override
    public CloneableMap clone() {
        return (CloneableMap) super.clone();
    }
}
