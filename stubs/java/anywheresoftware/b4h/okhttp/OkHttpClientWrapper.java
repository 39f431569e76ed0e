package anywheresoftware.b4h.okhttp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import anywheresoftware.b4a.BA;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for B4A's OkHttp library, over okhttp3: a request runs in the background and its answer
 * raises <event>_ResponseSuccess (Response, TaskId) or <event>_ResponseError (Response, Reason,
 * StatusCode, TaskId) on the main thread.
 */
public class OkHttpClientWrapper {
    private String eventName;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void Execute(final BA ba, final OkHttpRequest request, final int taskId) {
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(request.timeout, TimeUnit.MILLISECONDS)
                .readTimeout(request.timeout, TimeUnit.MILLISECONDS).writeTimeout(request.timeout, TimeUnit.MILLISECONDS).build();
        client.newCall(request.builder.build()).enqueue(new Callback() {
            public void onFailure(Call call, IOException e) {
                ba.raiseEventFromDifferentThread(OkHttpClientWrapper.this, null, taskId, eventName + "_responseerror", false,
                        new Object[] {new OkHttpResponse(null), e.toString(), -1, taskId});
            }

            public void onResponse(Call call, Response response) throws IOException {
                OkHttpResponse r = new OkHttpResponse(response);
                if (response.isSuccessful()) {
                    ba.raiseEventFromDifferentThread(OkHttpClientWrapper.this, null, taskId, eventName + "_responsesuccess", false,
                            new Object[] {r, taskId});
                } else {
                    String reason = response.body().string();
                    ba.raiseEventFromDifferentThread(OkHttpClientWrapper.this, null, taskId, eventName + "_responseerror", false,
                            new Object[] {r, reason, response.code(), taskId});
                }
            }
        });
    }

    /** A request: its address, method, headers and timeout (30 s unless set). */
    public static class OkHttpRequest {
        Request.Builder builder = new Request.Builder();
        int timeout = 30000;

        public void InitializeGet(String url) {
            builder.url(url).get();
        }

        public void InitializePost2(String url, byte[] data) {
            builder.url(url).post(RequestBody.create(null, data));
        }

        public void setTimeout(int milliseconds) {
            timeout = milliseconds;
        }

        public void SetHeader(String name, String value) {
            builder.header(name, value);
        }

        public void SetContentType(String contentType) {
            builder.header("Content-Type", contentType);
        }
    }

    /** An answer; its body is read once, in the background, by GetAsynchronously. */
    public static class OkHttpResponse {
        private final Response response;

        OkHttpResponse(Response response) {
            this.response = response;
        }

        public int getStatusCode() {
            return response == null ? -1 : response.code();
        }

        /** Copies the body into out, then raises <event>_StreamFinish (Success, TaskId). */
        public void GetAsynchronously(final BA ba, final String eventName, final OutputStream out, final boolean closeWhenDone, final int taskId) {
            new Thread(new Runnable() {
                public void run() {
                    boolean success = true;
                    try {
                        InputStream in = response.body().byteStream();
                        in.transferTo(out);
                        if (closeWhenDone)
                            out.close();
                    } catch (IOException e) {
                        success = false;
                    } finally {
                        response.close();
                    }
                    ba.raiseEventFromDifferentThread(OkHttpResponse.this, null, taskId, eventName.toLowerCase(BA.cul) + "_streamfinish", false,
                            new Object[] {success, taskId});
                }
            }, "OkHttp response " + taskId).start();
        }

        public void Release() {
            if (response != null)
                response.close();
        }
    }
}
