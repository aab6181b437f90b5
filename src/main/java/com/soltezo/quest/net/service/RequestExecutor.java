/*
 * Each execute call runs one exchange on a background task. post sends the request's JSON and
 * returns the body, or throws HttpError for a non-2xx status; read gathers a stream as UTF-8;
 * errorAnswer tries to turn an error body into the response type. The outcome becomes a
 * ServiceResult plus a response object, and both go to the listener on the main thread. The class
 * has no fields, so calls share no state.
 */
package com.soltezo.quest.net.service;

import android.os.Handler;
import android.os.Looper;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.requests.BaseRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.service.ApiConfiguration;
import com.soltezo.quest.service.RequestResponseRegistry;
import com.soltezo.quest.sync.ResponseListener;
import com.talrovio.GazelleApplication;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends a request to its URL as a JSON POST on the application's executor, reads the answer into the
 * response class registered for the request, and hands it to the listener on the main thread.
 * A transport failure gives ServiceResult code -1, an HTTP error its status code, an unreadable answer -2;
 * the response passed with an error is the answer the error status carries when it reads as the response
 * type, else one that carries only the request code.
 */
public class RequestExecutor {

    public void execute(final BaseRequestData request, final ResponseListener listener) {
        GazelleApplication.getInstance().getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                ServiceResult result;
                BaseResponseData response = null;
                try {
                    String answer = post(request.getUrl(), request.getJSONRequest());
                    // The response type is looked up only after the request has been sent. A
                    // request with no registered type therefore still reaches the server and then
                    // yields code -2.
                    Class<?> responseClass = RequestResponseRegistry.getResponseClass(request.getClass());
                    if (responseClass == null) {
                        result = new ServiceResult(-2, "No response type for " + request.getRequestName());
                    } else {
                        ObjectMapper mapper = new ObjectMapper();
                        mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                        response = (BaseResponseData) mapper.readValue(answer, responseClass);
                        result = ServiceResult.SUCCESS;
                    }
                } catch (HttpError e) {
                    result = new ServiceResult(e.status, e.getMessage());
                    response = errorAnswer(request, e.body);
                } catch (org.codehaus.jackson.JsonProcessingException e) {
                    result = new ServiceResult(-2, e.getMessage());
                } catch (IOException e) {
                    result = new ServiceResult(-1, e.getMessage());
                }
                // The response is still null after a JSON failure, a missing response type, an
                // IOException, or an unreadable error body. The placeholder still gives the
                // listener an object that carries the request code.
                if (response == null) {
                    response = new BaseResponseData() {
                        @Override
                        public com.soltezo.quest.responses.status.Status getStatus() {
                            return null;
                        }
                    };
                }
                response.setCommunicationCode(request.getRequestCode());
                response.setHandler(listener);
                final ServiceResult finalResult = result;
                final BaseResponseData finalResponse = response;
                // Posting to the main looper runs the listener on the UI thread, even though the
                // work above ran on the executor.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.handleResponse(finalResult, finalResponse);
                    }
                });
            }
        });
    }

    private static String post(String url, JsonRequest body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(ApiConfiguration.getMode().getConnectTimeout());
            connection.setReadTimeout(ApiConfiguration.getMode().getReadTimeout());
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("Accept", "application/json");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBody().getBytes("UTF-8"));
            out.close();
            int status = connection.getResponseCode();
            // Any status outside 200 to 299 becomes an HttpError. For example, 404 gives result
            // code 404 with a message of HTTP 404 followed by the server's reason phrase.
            if (status < 200 || status > 299) {
                // getErrorStream can return null when there is no error body, and the body is then
                // passed on as null.
                InputStream error = connection.getErrorStream();
                throw new HttpError(status, "HTTP " + status + " " + connection.getResponseMessage(), error == null ? null : read(error));
            }
            return read(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) buffer.write(chunk, 0, n);
        in.close();
        // Bytes are decoded only after the whole stream has been collected, so a multi-byte UTF-8
        // character split across two 8192-byte chunks still decodes correctly.
        return buffer.toString("UTF-8");
    }

    /** The answer an error status carries, read as the request's response type; null when it is none. */
    private static BaseResponseData errorAnswer(BaseRequestData request, String body) {
        Class<?> responseClass = RequestResponseRegistry.getResponseClass(request.getClass());
        if (body == null || responseClass == null) return null;
        try {
            ObjectMapper mapper = new ObjectMapper();
            mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            return (BaseResponseData) mapper.readValue(body, responseClass);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Extends IOException so that post can throw it under its existing signature, while it carries
     * the status and the error body to execute.
     */
    private static final class HttpError extends IOException {
        final int status;
        final String body;

        HttpError(int status, String message, String body) {
            super(message);
            this.status = status;
            this.body = body;
        }
    }
}
