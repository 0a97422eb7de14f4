// Stand-in for the android.arch.paging library (PositionalDataSource), written for this project.
// Room 1.1.1's compiled LimitOffsetDataSource extends it, so the nested classes, their public
// fields, the abstract callback classes and the two static helpers keep the shape it links against.
package android.arch.paging;

import java.util.List;

/**
 * A source addressed by item position, such as a LIMIT/OFFSET query. Pages are read forward from
 * where the initial load starts. The end is known from the total count when the source reports
 * one, otherwise from a page coming back shorter than asked for.
 */
public abstract class PositionalDataSource<T> extends DataSource<Integer, T> {

    public static class LoadInitialParams {
        public final int requestedStartPosition;
        public final int requestedLoadSize;

        public LoadInitialParams(int requestedStartPosition, int requestedLoadSize) {
            this.requestedStartPosition = requestedStartPosition;
            this.requestedLoadSize = requestedLoadSize;
        }
    }

    public static class LoadRangeParams {
        public final int startPosition;
        public final int loadSize;

        public LoadRangeParams(int startPosition, int loadSize) {
            this.startPosition = startPosition;
            this.loadSize = loadSize;
        }
    }

    public abstract static class LoadInitialCallback<T> {
        /** For a source that knows how many items it holds in all. */
        public abstract void onResult(List<T> data, int position, int totalCount);

        /** For a source that doesn't; a page shorter than requested marks the end. */
        public abstract void onResult(List<T> data, int position);
    }

    public abstract static class LoadRangeCallback<T> {
        public abstract void onResult(List<T> data);
    }

    public abstract void loadInitial(LoadInitialParams params, LoadInitialCallback<T> callback);

    public abstract void loadRange(LoadRangeParams params, LoadRangeCallback<T> callback);

    /** The requested start, moved back so that a full initial load still fits before the end. */
    public static int computeInitialLoadPosition(LoadInitialParams params, int totalCount) {
        return Math.max(0, Math.min(params.requestedStartPosition, totalCount - params.requestedLoadSize));
    }

    /** The requested size, cut to what is left after the start position. */
    public static int computeInitialLoadSize(LoadInitialParams params, int initialLoadPosition, int totalCount) {
        return Math.min(totalCount - initialLoadPosition, params.requestedLoadSize);
    }

    // -1 until the source reports a total; one source serves one list, so it can live here.
    private volatile int totalCount = -1;

    /** The position after a loaded block, or null when that block reached the end. */
    private Integer keyAfter(int position, int loaded, int requested) {
        int next = position + loaded;
        boolean end = loaded == 0
                || (totalCount >= 0 ? next >= totalCount : loaded < requested);
        return end ? null : next;
    }

    @Override
    final void dispatchLoadInitial(final int loadSize, int pageSize, final PageSink<T> sink) {
        loadInitial(new LoadInitialParams(0, loadSize), new LoadInitialCallback<T>() {
            @Override
            public void onResult(List<T> data, int position, int total) {
                totalCount = total;
                sink.onPage(data, position > 0 ? position : null, keyAfter(position, data.size(), loadSize));
            }

            @Override
            public void onResult(List<T> data, int position) {
                sink.onPage(data, position > 0 ? position : null, keyAfter(position, data.size(), loadSize));
            }
        });
    }

    @Override
    final void dispatchLoadAfter(Object key, int pageSize, final PageSink<T> sink) {
        final int start = (Integer) key;
        final int size = totalCount >= 0 ? Math.min(pageSize, totalCount - start) : pageSize;
        loadRange(new LoadRangeParams(start, size), new LoadRangeCallback<T>() {
            @Override
            public void onResult(List<T> data) {
                sink.onPage(data, null, keyAfter(start, data.size(), size));
            }
        });
    }

    @Override
    final void dispatchLoadBefore(Object key, int pageSize, final PageSink<T> sink) {
        final int end = (Integer) key;
        final int start = Math.max(0, end - pageSize);
        loadRange(new LoadRangeParams(start, end - start), new LoadRangeCallback<T>() {
            @Override
            public void onResult(List<T> data) {
                sink.onPage(data, start > 0 && !data.isEmpty() ? start : null, null);
            }
        });
    }
}
