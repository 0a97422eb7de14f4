// Stand-in for the android.arch.paging library (PageKeyedDataSource), written for this project.
package android.arch.paging;

import java.util.List;

/**
 * A source whose pages are fetched by keys that each page hands out for its neighbours (for
 * example a server's "last id" cursor). A null neighbour key means there is nothing on that side.
 * Callbacks may be invoked on any thread, now or later.
 */
public abstract class PageKeyedDataSource<Key, Value> extends DataSource<Key, Value> {

    public static class LoadInitialParams<Key> {
        public final int requestedLoadSize;

        public LoadInitialParams(int requestedLoadSize) {
            this.requestedLoadSize = requestedLoadSize;
        }
    }

    public static class LoadParams<Key> {
        public final Key key;
        public final int requestedLoadSize;

        public LoadParams(Key key, int requestedLoadSize) {
            this.key = key;
            this.requestedLoadSize = requestedLoadSize;
        }
    }

    public abstract static class LoadInitialCallback<Key, Value> {
        public abstract void onResult(List<Value> data, Key previousPageKey, Key nextPageKey);
    }

    public abstract static class LoadCallback<Key, Value> {
        public abstract void onResult(List<Value> data, Key adjacentPageKey);
    }

    public abstract void loadInitial(LoadInitialParams<Key> params, LoadInitialCallback<Key, Value> callback);

    public abstract void loadBefore(LoadParams<Key> params, LoadCallback<Key, Value> callback);

    public abstract void loadAfter(LoadParams<Key> params, LoadCallback<Key, Value> callback);

    @Override
    final void dispatchLoadInitial(int loadSize, int pageSize, final PageSink<Value> sink) {
        loadInitial(new LoadInitialParams<Key>(loadSize), new LoadInitialCallback<Key, Value>() {
            @Override
            public void onResult(List<Value> data, Key previousPageKey, Key nextPageKey) {
                sink.onPage(data, previousPageKey, nextPageKey);
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    final void dispatchLoadAfter(Object key, int pageSize, final PageSink<Value> sink) {
        loadAfter(new LoadParams<>((Key) key, pageSize), new LoadCallback<Key, Value>() {
            @Override
            public void onResult(List<Value> data, Key adjacentPageKey) {
                sink.onPage(data, null, adjacentPageKey);
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    final void dispatchLoadBefore(Object key, int pageSize, final PageSink<Value> sink) {
        loadBefore(new LoadParams<>((Key) key, pageSize), new LoadCallback<Key, Value>() {
            @Override
            public void onResult(List<Value> data, Key adjacentPageKey) {
                sink.onPage(data, adjacentPageKey, null);
            }
        });
    }
}
