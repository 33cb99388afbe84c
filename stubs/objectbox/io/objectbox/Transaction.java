// Stand-in for ObjectBox's io.objectbox.Transaction (objectbox-java 2.9.1), used where no native ObjectBox library
// loads: only the members this app uses.
package io.objectbox;

import java.io.Closeable;

/**
 * The transaction a generated cursor belongs to. The in-memory store writes each put at once, so this only
 * carries its store.
 */
public class Transaction implements Closeable {

    private final BoxStore mStore;
    private boolean isClosed;

    /**
     * ObjectBox keeps the native transaction handle and commit count; this stub ignores both.
     */
    public Transaction(BoxStore store, long transaction, int initialCommitCount) {
        mStore = store;
    }

    public BoxStore getStore() {
        return mStore;
    }

    public boolean isClosed() {
        return isClosed;
    }

    @Override
    public void close() {
        isClosed = true;
    }
}
