// Stand-in for the android.arch.paging library (DataSource), written for this project.
package android.arch.paging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A source of pages for one PagedList. Once invalidated it stays invalid, and whoever built a list
 * from it (LivePagedListBuilder) asks its Factory for a fresh one.
 */
public abstract class DataSource<Key, Value> {

    /** Called once, on the thread that invalidates the source. */
    public interface InvalidatedCallback {
        void onInvalidated();
    }

    public abstract static class Factory<Key, Value> {
        public abstract DataSource<Key, Value> create();
    }

    /**
     * Where the two kinds of source deliver a page. A null key means that end of the data is
     * reached; the keys are opaque to PagedList, which only hands them back.
     */
    interface PageSink<Value> {
        void onPage(List<Value> page, Object keyBefore, Object keyAfter);
    }

    private final AtomicBoolean invalid = new AtomicBoolean(false);
    private final CopyOnWriteArrayList<InvalidatedCallback> invalidatedCallbacks = new CopyOnWriteArrayList<>();

    // Only PageKeyedDataSource and PositionalDataSource extend this directly.
    DataSource() {
    }

    public void addInvalidatedCallback(InvalidatedCallback callback) {
        invalidatedCallbacks.add(callback);
    }

    public void removeInvalidatedCallback(InvalidatedCallback callback) {
        invalidatedCallbacks.remove(callback);
    }

    public void invalidate() {
        if (invalid.compareAndSet(false, true)) {
            for (InvalidatedCallback callback : invalidatedCallbacks) {
                callback.onInvalidated();
            }
        }
    }

    public boolean isInvalid() {
        return invalid.get();
    }

    /** Loads the first page; the sink gets the keys for the pages before and after it. */
    abstract void dispatchLoadInitial(int loadSize, int pageSize, PageSink<Value> sink);

    /** Loads the page after the given key; the sink's keyBefore is unused. */
    abstract void dispatchLoadAfter(Object key, int pageSize, PageSink<Value> sink);

    /** Loads the page before the given key; the sink's keyAfter is unused. */
    abstract void dispatchLoadBefore(Object key, int pageSize, PageSink<Value> sink);
}
