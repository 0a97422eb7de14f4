/*
 * Stand-in for the ExoPlayer 2.9 API, written for this project: the range of a resource to read.
 * A length of -1 reads to the end; the key names the resource in a cache (null: the URI).
 */
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

public final class DataSpec {

    public final Uri uri;
    public final long position;
    public final long length;
    public final String key;

    public DataSpec(Uri uri, long position, long length, String key) {
        this.uri = uri;
        this.position = position;
        this.length = length;
        this.key = key;
    }
}
