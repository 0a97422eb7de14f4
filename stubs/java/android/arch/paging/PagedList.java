// Stand-in for the android.arch.paging library (PagedList), written for this project.
package android.arch.paging;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * The items loaded so far from one DataSource, in order, without placeholders: size() counts
 * loaded items only. Reading near either end through loadAround() fetches the neighbouring page
 * on the fetch executor; pages are added on the main thread, which is where the list is read and
 * where its Callbacks (the adapter) hear about them. When the source has nothing more on a side
 * and that side is read, the BoundaryCallback is told, once per list.
 */
public class PagedList<T> extends AbstractList<T> {

    public static class Config {
        public final int pageSize;
        public final int prefetchDistance;
        public final boolean enablePlaceholders;
        public final int initialLoadSizeHint;

        Config(int pageSize, int prefetchDistance, boolean enablePlaceholders, int initialLoadSizeHint) {
            this.pageSize = pageSize;
            this.prefetchDistance = prefetchDistance;
            this.enablePlaceholders = enablePlaceholders;
            this.initialLoadSizeHint = initialLoadSizeHint;
        }

        public static final class Builder {
            private int pageSize = -1;
            private int prefetchDistance = -1;
            private boolean enablePlaceholders = true;
            private int initialLoadSizeHint = -1;

            public Builder setPageSize(int pageSize) {
                this.pageSize = pageSize;
                return this;
            }

            /** How close to an end of the loaded items a read has to be to fetch the next page. */
            public Builder setPrefetchDistance(int prefetchDistance) {
                this.prefetchDistance = prefetchDistance;
                return this;
            }

            /** Kept for callers; placeholders are never shown by this stand-in. */
            public Builder setEnablePlaceholders(boolean enablePlaceholders) {
                this.enablePlaceholders = enablePlaceholders;
                return this;
            }

            public Builder setInitialLoadSizeHint(int initialLoadSizeHint) {
                this.initialLoadSizeHint = initialLoadSizeHint;
                return this;
            }

            public Config build() {
                if (pageSize < 1) {
                    throw new IllegalArgumentException("Page size must be a positive number");
                }
                int prefetch = prefetchDistance < 0 ? pageSize : prefetchDistance;
                // Without placeholders nothing would ask for more after an initial load smaller
                // than a page, so an explicit hint is raised to one page; no hint means three.
                int initial = initialLoadSizeHint < 0 ? pageSize * 3 : Math.max(initialLoadSizeHint, pageSize);
                return new Config(pageSize, prefetch, enablePlaceholders, initial);
            }
        }
    }

    /** Told on the main thread when the loaded data ends, for example to fetch more into a database. */
    public abstract static class BoundaryCallback<T> {
        public void onZeroItemsLoaded() {
        }

        public void onItemAtFrontLoaded(T itemAtFront) {
        }

        public void onItemAtEndLoaded(T itemAtEnd) {
        }
    }

    /** How PagedListAdapter hears that a page was added. */
    interface Callback {
        void onInserted(int position, int count);
    }

    private final DataSource<?, T> dataSource;
    private final Config config;
    private final Executor mainExecutor;
    private final Executor fetchExecutor;
    private final BoundaryCallback<T> boundaryCallback;
    private final ArrayList<T> items = new ArrayList<>();
    private final List<Callback> callbacks = new ArrayList<>();

    // Keys of the neighbouring pages; null once that end of the data has been reached.
    private Object keyBefore;
    private Object keyAfter;
    private boolean loadingBefore;
    private boolean loadingAfter;
    private boolean frontReported;
    private boolean endReported;
    private int lastAccessed = -1;
    // False while the constructor runs the initial load, so a source that answers at once fills
    // the list before anyone else can see it; later answers are handed to the main thread.
    private boolean published;
    private volatile boolean detached;

    PagedList(DataSource<?, T> dataSource, Config config, Executor mainExecutor, Executor fetchExecutor,
              BoundaryCallback<T> boundaryCallback, int initialLoadSize) {
        this.dataSource = dataSource;
        this.config = config;
        this.mainExecutor = mainExecutor;
        this.fetchExecutor = fetchExecutor;
        this.boundaryCallback = boundaryCallback;
        // An invalid source will not change any more; what it still delivers would be stale.
        dataSource.addInvalidatedCallback(() -> detached = true);
        dataSource.dispatchLoadInitial(initialLoadSize, config.pageSize, (page, before, after) -> {
            synchronized (PagedList.this) {
                if (!published) {
                    onInitialPage(page, before, after);
                    return;
                }
            }
            mainExecutor.execute(() -> onInitialPage(page, before, after));
        });
        synchronized (this) {
            published = true;
        }
    }

    public DataSource<?, T> getDataSource() {
        return dataSource;
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** Marks index as read, fetching a neighbouring page or reporting an end when it is close. */
    public void loadAround(int index) {
        if (index < 0 || index >= items.size()) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + items.size());
        }
        lastAccessed = index;
        checkEnds();
    }

    void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    private void checkEnds() {
        if (detached || lastAccessed < 0 || items.isEmpty()) {
            return;
        }
        if (lastAccessed <= config.prefetchDistance) {
            if (keyBefore != null) {
                if (!loadingBefore) {
                    loadingBefore = true;
                    final Object key = keyBefore;
                    fetchExecutor.execute(() -> {
                        if (!dataSource.isInvalid()) {
                            dataSource.dispatchLoadBefore(key, config.pageSize,
                                    (page, before, after) -> mainExecutor.execute(() -> onPageBefore(page, before)));
                        }
                    });
                }
            } else if (!frontReported && boundaryCallback != null) {
                frontReported = true;
                final T first = items.get(0);
                mainExecutor.execute(() -> boundaryCallback.onItemAtFrontLoaded(first));
            }
        }
        if (lastAccessed >= items.size() - 1 - config.prefetchDistance) {
            if (keyAfter != null) {
                if (!loadingAfter) {
                    loadingAfter = true;
                    final Object key = keyAfter;
                    fetchExecutor.execute(() -> {
                        if (!dataSource.isInvalid()) {
                            dataSource.dispatchLoadAfter(key, config.pageSize,
                                    (page, before, after) -> mainExecutor.execute(() -> onPageAfter(page, after)));
                        }
                    });
                }
            } else if (!endReported && boundaryCallback != null) {
                endReported = true;
                final T last = items.get(items.size() - 1);
                mainExecutor.execute(() -> boundaryCallback.onItemAtEndLoaded(last));
            }
        }
    }

    private void onInitialPage(List<T> page, Object before, Object after) {
        if (detached) {
            return;
        }
        items.addAll(page);
        keyBefore = page.isEmpty() ? null : before;
        keyAfter = page.isEmpty() ? null : after;
        if (page.isEmpty() && boundaryCallback != null) {
            mainExecutor.execute(boundaryCallback::onZeroItemsLoaded);
        }
        notifyInserted(0, page.size());
    }

    private void onPageAfter(List<T> page, Object after) {
        loadingAfter = false;
        if (detached) {
            return;
        }
        int position = items.size();
        items.addAll(page);
        // An empty page ends this side too, so a source that keeps handing out keys with no items
        // cannot make the list fetch forever.
        keyAfter = page.isEmpty() ? null : after;
        notifyInserted(position, page.size());
        checkEnds();
    }

    private void onPageBefore(List<T> page, Object before) {
        loadingBefore = false;
        if (detached) {
            return;
        }
        items.addAll(0, page);
        keyBefore = page.isEmpty() ? null : before;
        if (lastAccessed >= 0) {
            lastAccessed += page.size();
        }
        notifyInserted(0, page.size());
        checkEnds();
    }

    private void notifyInserted(int position, int count) {
        if (count > 0) {
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onInserted(position, count);
            }
        }
    }
}
