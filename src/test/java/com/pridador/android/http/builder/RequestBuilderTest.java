/*
 * Checks how the OkHttpEngine request builders turn RequestParams and RequestHeader into OkHttp
 * requests. For a GET, parameters are percent-encoded and appended after the URL's existing query,
 * and the headers and the tag are carried over. For a form body, plain fields, files and streams
 * each become one multipart part.
 */
package com.pridador.android.http.builder;

import static org.junit.Assert.assertEquals;

import com.pridador.android.http.OkHttpEngine;
import com.pridador.android.http.model.RequestHeader;
import com.pridador.android.http.model.RequestParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class RequestBuilderTest {

    @Test
    public void getAppendsEncodedParamsAfterTheQueryAndSetsHeadersAndTag() {
        RequestParams params = new RequestParams();
        params.put("name", "a b&c");
        params.put("courseId", 7);
        RequestHeader headers = new RequestHeader();
        headers.header.put("X-Test", "1");
        // The existing x=1 stays first. The space and ampersand in "a b&c" are encoded as %20 and
        // %26 so the value is not split, and the int parameter 7 is written as text.
        Request request = OkHttpEngine.getInstance().getRequest()
                .url("http://127.0.0.1/magazine/page?x=1").tag("t").params(params).headers(headers)
                .generateGetRequest(null);

        assertEquals("x=1&name=a%20b%26c&courseId=7", request.url().encodedQuery());
        assertEquals("1", request.header("X-Test"));
        assertEquals("t", request.tag());
    }

    @Test
    public void formBodyHoldsFieldsThenFilesThenStreams() throws Exception {
        File file = File.createTempFile("part", ".txt");
        Files.write(file.toPath(), "file-bytes".getBytes("UTF-8"));
        MediaType text = MediaType.get("text/plain");
        RequestParams params = new RequestParams();
        params.put("note", "hello");
        // The FileWrapper's name, not the temp file's own name, becomes the part's filename.
        params.fileParams.put("pic", new RequestParams.FileWrapper(file, text, "pic.txt"));
        params.streamWrapper.put("raw", new RequestParams.StreamWrapper(new ByteArrayInputStream("stream-bytes".getBytes("UTF-8")), text));
        MultipartBody body = (MultipartBody) OkHttpEngine.getInstance().formRequest().params(params).generateRequestBody();

        assertEquals(MultipartBody.FORM, body.type());
        assertEquals(3, body.size());
        assertEquals("form-data; name=\"note\"", body.part(0).headers().get("Content-Disposition"));
        assertEquals("form-data; name=\"pic\"; filename=\"pic.txt\"", body.part(1).headers().get("Content-Disposition"));
        // A stream part carries an empty filename, since StreamWrapper is given none.
        assertEquals("form-data; name=\"raw\"; filename=\"\"", body.part(2).headers().get("Content-Disposition"));
        Buffer stream = new Buffer();
        // Writing the stream part into a buffer confirms the stream's bytes are copied into the
        // body.
        body.part(2).body().writeTo(stream);
        assertEquals("stream-bytes", stream.readUtf8());
    }
}
