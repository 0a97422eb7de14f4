/*
 * Stand-in for the ExoPlayer 2.9 API, written for this project. The sources it makes fetch over
 * HTTP through the OkHttp data source stand-in, with OkHttp being the client the app already
 * ships.
 */
package com.google.android.exoplayer2.upstream;

import android.content.Context;

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;

import okhttp3.OkHttpClient;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String userAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public DataSource createDataSource() {
        return new OkHttpDataSourceFactory(CLIENT, userAgent, null, null).createDataSource();
    }
}
