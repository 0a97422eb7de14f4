/*
 * Stand-in for the ExoPlayer 2.9 API, written for this project: a folder with one file per key
 * (the key URI-encoded as its name), trimmed by the evictor after each write.
 */
package com.google.android.exoplayer2.upstream.cache;

import android.net.Uri;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public final class SimpleCache implements Cache {

    private final File cacheDir;
    private final CacheEvictor evictor;
    private final Set<String> writing = new HashSet<>();

    public SimpleCache(File cacheDir, CacheEvictor evictor) {
        this.cacheDir = cacheDir;
        this.evictor = evictor;
        cacheDir.mkdirs();
    }

    @Override
    public File getFile(String key) {
        File file = new File(cacheDir, Uri.encode(key));
        file.setLastModified(System.currentTimeMillis());
        return file;
    }

    @Override
    public synchronized boolean startWrite(String key) {
        return writing.add(key);
    }

    @Override
    public synchronized void endWrite(String key) {
        writing.remove(key);
        evictor.evict(cacheDir);
    }
}
