/*
 * Each public method is a thin wrapper over request. That method opens an HttpURLConnection, sends
 * the headers and an optional UTF-8 JSON body, and pairs the status code with the body text.
 * readAll turns the chosen response stream into that text. Only httpPost passes extra headers; the
 * other methods send just Accept and, when a body is given, Content-Type.
 */
package co.evrato.fancompanion.common.tools;

import android.util.Pair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Blocking HTTP calls with JSON bodies; call them from a worker thread. The String forms return the
 * response body whatever the status; the Extra forms return the status code and the body. A
 * connection failure throws.
 */
public class HttpTools {

    /**
     * Used for both connecting and reading, so each of those phases can block for up to 30
     * seconds.
     */
    private static final int TIMEOUT_MILLIS = 30000;

    public static String httpGet(String url) throws IOException {
        return request("GET", url, null, null).second;
    }

    public static String httpPut(String url, String body) throws IOException {
        return request("PUT", url, null, body).second;
    }

    public static Pair<Integer, String> httpGetExtra(String url) throws IOException {
        return request("GET", url, null, null);
    }

    public static Pair<Integer, String> httpPostExtra(String url, String body) throws IOException {
        return request("POST", url, null, body);
    }

    public static Pair<Integer, String> httpDelete(String url, String body) throws IOException {
        return request("DELETE", url, null, body);
    }

    public static Pair<Integer, String> httpPost(String url, Map<String, String> headers, String body) throws IOException {
        return request("POST", url, headers, body);
    }

    public static String httpPostFile(String url, String body) throws IOException {
        return request("POST", url, null, body).second;
    }

    private static Pair<Integer, String> request(String method, String url, Map<String, String> headers, String body)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            // Set before the caller's headers, so an Accept header given by the caller replaces
            // this one.
            connection.setRequestProperty("Accept", "application/json");
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            // A null body sends no payload and no Content-Type header.
            if (body != null) {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                // Set after the header loop, so this value replaces any Content-Type the caller
                // passed.
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                // Declares the byte count of the encoded body, not its character count, so the
                // body streams without being buffered first.
                connection.setFixedLengthStreamingMode(bytes.length);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(bytes);
                } finally {
                    out.close();
                }
            }
            // Sends the request if it has not gone out yet, then reads the status; a connection
            // failure throws here.
            int status = connection.getResponseCode();
            // Responses with status 400 or above carry their body on the error stream, where
            // getInputStream would throw.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            return new Pair<>(status, readAll(in));
        } finally {
            // Disconnects even when writing or reading throws.
            connection.disconnect();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        // getErrorStream may return null when there is no error body, and that case reads as an
        // empty string.
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int read;
            while ((read = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, read);
            }
            // Collects all the bytes before decoding them once, so a multi-byte character split
            // across two chunks still decodes correctly.
            return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
