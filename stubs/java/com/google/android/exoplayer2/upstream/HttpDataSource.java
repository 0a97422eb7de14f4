/*
 * Stand-in for the ExoPlayer 2.9 API, written for this project: an HTTP data source and the error
 * it raises for a status outside 2xx, which reaches the player as the cause of its error.
 */
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

public interface HttpDataSource extends DataSource {

    final class InvalidResponseCodeException extends IOException {

        public final int responseCode;

        public InvalidResponseCodeException(int responseCode, DataSpec dataSpec) {
            super("Response code " + responseCode + " for " + dataSpec.uri);
            this.responseCode = responseCode;
        }
    }
}
