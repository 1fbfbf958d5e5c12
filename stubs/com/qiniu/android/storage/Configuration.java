// Stand-in for the Qiniu Android SDK (com.qiniu.android), whose client uploads only to Qiniu's cloud (none here):
// upload settings, made with the Builder chain the app calls. The stand-in uses the two timeouts; it always
// sends the file in one request to the address of the "qiniu.upHost" property (see UploadManager), so the
// chunk, https and recorder settings are accepted and have nothing to change.
package com.qiniu.android.storage;

public final class Configuration {
    final int connectTimeout;
    final int responseTimeout;

    private Configuration(Builder builder) {
        connectTimeout = builder.connectTimeout;
        responseTimeout = builder.responseTimeout;
    }

    public static class Builder {
        private int connectTimeout = 10;
        private int responseTimeout = 60;

        public Builder chunkSize(int size) {
            return this;
        }

        public Builder putThreshhold(int size) {
            return this;
        }

        /** Seconds. */
        public Builder connectTimeout(int timeout) {
            connectTimeout = timeout;
            return this;
        }

        /** Seconds. */
        public Builder responseTimeout(int timeout) {
            responseTimeout = timeout;
            return this;
        }

        public Builder useHttps(boolean useHttps) {
            return this;
        }

        public Builder recorder(Recorder recorder) {
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
