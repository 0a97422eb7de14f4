package android.arch.paging;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Runs at most one request of each {@link RequestType} at a time on the given executor, remembers
 * the requests that failed so they can be retried, and reports every change of state to its
 * listeners. The boundary callbacks of the app use it so that a page is not fetched twice while a
 * fetch is still running.
 */
public class PagingRequestHelper {
    private final Object lock = new Object();
    private final Executor retryService;
    private final Entry[] entries = new Entry[RequestType.values().length];
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public PagingRequestHelper(@NonNull Executor retryService) {
        this.retryService = retryService;
        for (int i = 0; i < entries.length; i++) {
            entries[i] = new Entry();
        }
    }

    public boolean addListener(@NonNull Listener listener) {
        return listeners.add(listener);
    }

    /**
     * Runs the request on the calling thread unless one of the same type is running.
     *
     * @return true when the request was started
     */
    public boolean runIfNotRunning(@NonNull RequestType type, @NonNull Request request) {
        StatusReport report;
        synchronized (lock) {
            Entry entry = entries[type.ordinal()];
            if (entry.running != null) {
                return false;
            }
            entry.running = request;
            entry.failed = null;
            entry.error = null;
            report = prepareReport();
        }
        dispatch(report);
        request.run(new Request.Callback(type, this));
        return true;
    }

    /**
     * Runs every failed request again on the executor.
     *
     * @return true when at least one was retried
     */
    public boolean retryAllFailed() {
        List<Runnable> retries = new ArrayList<>();
        synchronized (lock) {
            for (final RequestType type : RequestType.values()) {
                final Request failed = entries[type.ordinal()].failed;
                if (failed != null) {
                    entries[type.ordinal()].failed = null;
                    retries.add(new Runnable() {
                        @Override
                        public void run() {
                            runIfNotRunning(type, failed);
                        }
                    });
                }
            }
        }
        for (Runnable retry : retries) {
            retryService.execute(retry);
        }
        return !retries.isEmpty();
    }

    private void finish(RequestType type, @Nullable Throwable error) {
        StatusReport report;
        synchronized (lock) {
            Entry entry = entries[type.ordinal()];
            entry.failed = error == null ? null : entry.running;
            entry.error = error;
            entry.running = null;
            report = prepareReport();
        }
        dispatch(report);
    }

    private StatusReport prepareReport() {
        Status[] status = new Status[entries.length];
        Throwable[] errors = new Throwable[entries.length];
        for (int i = 0; i < entries.length; i++) {
            Entry entry = entries[i];
            status[i] = entry.running != null ? Status.RUNNING
                    : entry.error != null ? Status.FAILED : Status.SUCCESS;
            errors[i] = entry.error;
        }
        return new StatusReport(status, errors);
    }

    private void dispatch(StatusReport report) {
        for (Listener listener : listeners) {
            listener.onStatusChange(report);
        }
    }

    private static class Entry {
        Request running;
        Request failed;
        Throwable error;
    }

    public enum RequestType {
        /** the first page */
        INITIAL,
        /** the page before the first item */
        BEFORE,
        /** the page after the last item */
        AFTER
    }

    public enum Status {
        RUNNING,
        SUCCESS,
        FAILED
    }

    public interface Request {
        void run(Callback callback);

        /**
         * Handed to a running request; exactly one of its methods must be called, once.
         */
        final class Callback {
            private final RequestType type;
            private final PagingRequestHelper helper;
            private boolean called;

            Callback(RequestType type, PagingRequestHelper helper) {
                this.type = type;
                this.helper = helper;
            }

            public void recordSuccess() {
                markCalled();
                helper.finish(type, null);
            }

            public void recordFailure(@NonNull Throwable throwable) {
                markCalled();
                helper.finish(type, throwable);
            }

            private synchronized void markCalled() {
                if (called) {
                    throw new IllegalStateException("already called recordSuccess or recordFailure");
                }
                called = true;
            }
        }
    }

    public interface Listener {
        void onStatusChange(@NonNull StatusReport report);
    }

    /**
     * The state of every request type at one moment.
     */
    public static final class StatusReport {
        private final Status[] status;
        private final Throwable[] errors;

        StatusReport(Status[] status, Throwable[] errors) {
            this.status = status;
            this.errors = errors;
        }

        public boolean hasRunning() {
            return has(Status.RUNNING);
        }

        public boolean hasError() {
            return has(Status.FAILED);
        }

        @Nullable
        public Throwable getErrorFor(@NonNull RequestType type) {
            return errors[type.ordinal()];
        }

        private boolean has(Status wanted) {
            for (Status s : status) {
                if (s == wanted) {
                    return true;
                }
            }
            return false;
        }
    }
}
