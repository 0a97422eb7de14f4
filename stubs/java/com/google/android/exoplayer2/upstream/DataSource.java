/*
 * Stand-in for the ExoPlayer 2.9 API, written for this project: a source of the bytes of one
 * range of a resource, read until read() returns -1.
 */
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

public interface DataSource {

    interface Factory {
        DataSource createDataSource();
    }

    /** Returns the number of bytes the range holds, or -1 when that is not known. */
    long open(DataSpec dataSpec) throws IOException;

    /** Returns the number of bytes read, or -1 at the end of the range. */
    int read(byte[] buffer, int offset, int readLength) throws IOException;

    void close() throws IOException;
}
