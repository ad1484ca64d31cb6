/*
 * Builds a multipart/form-data POST from the request's text fields, files and streams, and sends
 * it asynchronously. OkHttp's background-thread result is passed, with the stored callback, to
 * failToMainLooper or successToMainLooper. Parts appear in that group order, and within each group
 * in its map's iteration order. Stream contents are copied fully into memory before the body is
 * built, while files are handed to OkHttp as File bodies.
 */
package com.pridador.android.http.builder;

import android.os.Handler;

import com.pridador.android.http.callback.AbsCallback;
import com.pridador.android.http.model.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FormRequestBuilder extends BasicRequestBuilder<FormRequestBuilder> {
    static final int BUFFER_SIZE = 1024 * 4;  //缓存区


    public FormRequestBuilder(OkHttpClient client, Handler delivery) {
        super(client, delivery);
    }

    @Override
    public void enqueue(AbsCallback callback) {
        // Stored before the call starts so the OkHttp callbacks below can reach it.
        mCallback = callback;
        Call c = generateCall(generatePostRequest(generateRequestBody()));
        c.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failToMainLooper(call, e, mCallback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                successToMainLooper(call, response, mCallback);
            }
        });
    }

    @Override
    public Response execute() throws IOException {
        return null;
    }

    @Override
    protected RequestBody generateRequestBody() {
        MultipartBody.Builder multipartBody = new MultipartBody.Builder();
        multipartBody.setType(MultipartBody.FORM);

        // params is read without a null check, so it must be set before enqueue.
        appendMultipartParams(multipartBody, params.urlParams);
        appendMultipartFiles(multipartBody, params.fileParams);
        appendMultipartStreams(multipartBody, params.streamWrapper);
        return multipartBody.build();
    }

    protected void appendMultipartParams(MultipartBody.Builder builder, Map<String, String> params) {
        if (params != null && !params.isEmpty()) {
            for (String key : params.keySet()) {
                builder.addFormDataPart(key, params.get(key));
            }
        }
    }

    protected void appendMultipartFiles(MultipartBody.Builder builder, Map<String, RequestParams.FileWrapper> params) {
        if (params != null && !params.isEmpty()) {
            for (String key : params.keySet()) {
                // The file is not read here; OkHttp reads it when the body is written, and
                // customFileName becomes the part's filename.
                RequestBody fileBody = RequestBody.create(params.get(key).contentType, params.get(key).file);
                builder.addFormDataPart(key, params.get(key).customFileName, fileBody);
            }
        }
    }

    protected void appendMultipartStreams(MultipartBody.Builder builder, Map<String, RequestParams.StreamWrapper> params) {
        if (params != null && !params.isEmpty()) {
            for (String key : params.keySet()) {
                RequestBody streamBody = null;
                try {
                    streamBody = RequestBody.create(params.get(key).contentType, InputStreamTOByte(params.get(key).stream));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // An empty filename, unlike null, still puts a filename attribute in the part's
                // Content-Disposition header.
                builder.addFormDataPart(key, "", streamBody);
            }
        }
    }

    /**
     * Reads until read returns -1, copying at most BUFFER_SIZE bytes per pass; a 10,000-byte
     * stream takes passes of 4096, 4096 and 1808 bytes. The stream is left open.
     */
    public static byte[] InputStreamTOByte(InputStream in) throws IOException{
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] data = new byte[BUFFER_SIZE];
        int count = -1;
        while((count = in.read(data, 0, BUFFER_SIZE)) != -1)
            outStream.write(data, 0, count);
        return outStream.toByteArray();
    }
}
