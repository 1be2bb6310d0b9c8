// Stand-in for Realm Java 3.x/4.x (io.realm.internal.LinkView): the rows a list column of one row
// links to, in order.
package io.realm.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LinkView {

    /**
     * Pointers here are counter values starting at 1, mapped back to LinkView objects through this
     * static map, not native addresses as in Realm; forPointer throws IllegalArgumentException for
     * an unknown one.
     */
    private static final Map<Long, LinkView> BY_POINTER = new HashMap<Long, LinkView>();
    private static long nextPointer = 1;

    private final long nativePointer;
    private final List<Long> targetRows = new ArrayList<Long>();

    LinkView() {
        synchronized (BY_POINTER) {
            nativePointer = nextPointer++;
            BY_POINTER.put(nativePointer, this);
        }
    }

    long getNativePointer() {
        return nativePointer;
    }

    public void add(long rowIndex) {
        targetRows.add(rowIndex);
    }

    public void clear() {
        targetRows.clear();
    }

    public static void nativeAdd(long nativeLinkViewPtr, long rowIndex) {
        forPointer(nativeLinkViewPtr).add(rowIndex);
    }

    public static void nativeClear(long nativeLinkViewPtr) {
        forPointer(nativeLinkViewPtr).clear();
    }

    private static LinkView forPointer(long nativeLinkViewPtr) {
        synchronized (BY_POINTER) {
            LinkView linkView = BY_POINTER.get(nativeLinkViewPtr);
            if (linkView == null) {
                throw new IllegalArgumentException("No link list at " + nativeLinkViewPtr);
            }
            return linkView;
        }
    }
}
