/*
 * Holds three insertion-ordered maps, one for each kind of parameter; all are public and start
 * empty, so code can read them without null checks.
 */
package com.pridador.android.http.model;

import java.io.File;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;

/**
 * Parameters of one request: text fields, files and in-memory streams, each kept in the order
 * they were put.
 */
public class RequestParams {
    public Map<String, String> urlParams = new LinkedHashMap<>();
    public Map<String, FileWrapper> fileParams = new LinkedHashMap<>();
    public Map<String, StreamWrapper> streamWrapper = new LinkedHashMap<>();

    public void put(String key, String value) {
        // A repeated key replaces its value but keeps its first position, as LinkedHashMap does.
        urlParams.put(key, value);
    }

    /**
     * Stored as text, so 7 becomes the string 7.
     */
    public void put(String key, int value) {
        urlParams.put(key, String.valueOf(value));
    }

    /**
     * Bundles a file with its media type and customFileName, so one map entry carries all three.
     */
    public static class FileWrapper {
        public File file;
        public MediaType contentType;
        public String customFileName;

        public FileWrapper(File file, MediaType contentType, String customFileName) {
            this.file = file;
            this.contentType = contentType;
            this.customFileName = customFileName;
        }
    }

    public static class StreamWrapper {
        public InputStream stream;
        public MediaType contentType;

        public StreamWrapper(InputStream stream, MediaType contentType) {
            this.stream = stream;
            this.contentType = contentType;
        }
    }
}
