/*
 * Forwards the content type and length to the wrapped body, and in writeTo places a counting sink
 * between that body and the real sink.
 */
package com.pridador.android.http.model;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body and reports every write: bytes written so far, the whole length, and the
 * speed in bytes per second since the body started.
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody delegate;
    private final OnProgressListener listener;

    public ProgressRequestBody(RequestBody delegate, OnProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once per write; it is -1 when the wrapped body does not know its length, and
        // progress then has no total.
        final long contentLength = contentLength();
        final long start = System.currentTimeMillis();
        BufferedSink progressSink = Okio.buffer(new ForwardingSink(sink) {
            // The counter and the start time belong to this one write, so a second writeTo, such
            // as a retry, starts again from zero.
            long bytesWritten = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                bytesWritten += byteCount;
                // Kept at least 1 ms to avoid dividing by zero on the first write; 64000 bytes
                // after 500 ms gives 128000 bytes per second.
                long millis = Math.max(1L, System.currentTimeMillis() - start);
                listener.onRequestProgress(bytesWritten, contentLength, bytesWritten * 1000L / millis);
            }
        });
        delegate.writeTo(progressSink);
        // Flushing pushes the last buffered bytes through the counting sink, so the final report
        // reaches the full length.
        progressSink.flush();
    }

    public interface OnProgressListener {
        void onRequestProgress(long bytesWritten, long contentLength, long networkSpeed);
    }
}
