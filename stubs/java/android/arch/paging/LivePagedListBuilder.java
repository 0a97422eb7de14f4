// Stand-in for the android.arch.paging library (LivePagedListBuilder), written for this project.
package android.arch.paging;

import android.arch.core.executor.ArchTaskExecutor;
import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;

import java.util.concurrent.Executor;

/**
 * Builds a LiveData that holds a PagedList over a fresh DataSource from the factory. The initial
 * page is loaded on the IO executor; whenever the current source is invalidated, a new source and
 * list are made the same way and posted.
 */
public final class LivePagedListBuilder<Key, Value> {
    private final DataSource.Factory<Key, Value> dataSourceFactory;
    private final PagedList.Config config;
    private PagedList.BoundaryCallback<Value> boundaryCallback;

    public LivePagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, PagedList.Config config) {
        this.dataSourceFactory = dataSourceFactory;
        this.config = config;
    }

    public LivePagedListBuilder(DataSource.Factory<Key, Value> dataSourceFactory, int pageSize) {
        this(dataSourceFactory, new PagedList.Config.Builder().setPageSize(pageSize).build());
    }

    public LivePagedListBuilder<Key, Value> setBoundaryCallback(PagedList.BoundaryCallback<Value> boundaryCallback) {
        this.boundaryCallback = boundaryCallback;
        return this;
    }

    public LiveData<PagedList<Value>> build() {
        final Executor mainExecutor = ArchTaskExecutor.getMainThreadExecutor();
        final Executor fetchExecutor = ArchTaskExecutor.getIOThreadExecutor();
        final PagedList.BoundaryCallback<Value> callback = boundaryCallback;
        return new ComputableLiveData<PagedList<Value>>(fetchExecutor) {
            private final DataSource.InvalidatedCallback onInvalidated = this::invalidate;
            private DataSource<Key, Value> dataSource;
            private PagedList<Value> list;

            @Override
            protected PagedList<Value> compute() {
                // A replacement list loads at least as many items as the one it replaces, so the
                // adapter's diff keeps the rows the user has already scrolled through.
                int initialLoadSize = config.initialLoadSizeHint;
                if (list != null) {
                    initialLoadSize = Math.max(initialLoadSize, list.size());
                }
                if (dataSource != null) {
                    dataSource.removeInvalidatedCallback(onInvalidated);
                }
                dataSource = dataSourceFactory.create();
                dataSource.addInvalidatedCallback(onInvalidated);
                list = new PagedList<>(dataSource, config, mainExecutor, fetchExecutor, callback, initialLoadSize);
                return list;
            }
        }.getLiveData();
    }
}
