/*
 * Fetches HTTP resources with bounded retries: getWithRetry sends GET requests through HttpUtils
 * and returns as soon as one answers 200, while downloadBytes calls fetchBytes in rounds, which
 * opens an HttpURLConnection itself and reads the whole body into a byte array. Both paths clamp
 * the base wait between attempts to 200–60000 ms, falling back to 2000 ms, and sleep between
 * failed attempts. Header names, values and messages all come from STRINGS, which the static
 * initializer fills once at class load and every method only reads afterwards.
 */
package cn.jpush.android.http;

import android.os.Build;

import cn.jiguang.net.HttpRequest;
import cn.jiguang.net.HttpResponse;
import cn.jiguang.net.HttpUtils;
import cn.jpush.android.d.e;

import io.bugtags.agent.instrumentation.HttpInstrumentation;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class HttpFetcher {
    /**
     * Read by fixed index across the class, so it must hold at least 20 entries for the highest
     * index used, 19.
     */
    private static final String[] STRINGS;

    // Decodes the string table: each char is XORed with a mask chosen by its position modulo 5.
    static {
        String[] encoded = new String[]{
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", ""
        };
        String[] decoded = new String[20];
        for (int entry = 0; entry < encoded.length; entry++) {
            char[] chars = encoded[entry].toCharArray();
            for (int index = 0; index < chars.length; index++) {
                int mask;
                switch (index % 5) {
                    case 0: {
                        mask = 111;
                        break;
                    }
                    case 1: {
                        mask = 109;
                        break;
                    }
                    case 2: {
                        mask = 18;
                        break;
                    }
                    case 3: {
                        mask = 77;
                        break;
                    }
                    default: {
                        mask = 1;
                        break;
                    }
                }
                chars[index] = (char) (chars[index] ^ mask);
            }
            // Interning lets equal decoded entries share one instance.
            decoded[entry] = new String(chars).intern();
        }
        STRINGS = decoded;
    }

    // The retries argument is not used; up to five retries are made.
    public static HttpResponse getWithRetry(final String url, final int retries, final long interval) {
        e.c(HttpFetcher.STRINGS[1], HttpFetcher.STRINGS[10] + url);
        // Counts retries; it is checked after each request, so at most six requests are made in
        // all.
        int i = 0;
        long duration = interval;
        // A base wait outside 200–60000 ms, such as 100 or 90000, becomes 2000 ms.
        if (interval < 200L || interval > 60000L) {
            duration = 2000L;
        }
        // Kept outside the loop so that, once retries run out, the last response is returned even
        // when its code is not 200; it stays null if every attempt threw.
        HttpResponse response = null;
        while (true) {
            try {
                final HttpRequest httpRequest = new HttpRequest(url);
                httpRequest.setRequestProperty(HttpFetcher.STRINGS[3], HttpFetcher.STRINGS[8]);
                httpRequest.setRequestProperty(HttpFetcher.STRINGS[5], HttpFetcher.STRINGS[0]);
                // On API levels below 8 a system property is set before each request.
                if (Integer.parseInt(Build.VERSION.SDK) < 8) {
                    System.setProperty(HttpFetcher.STRINGS[4], HttpFetcher.STRINGS[7]);
                }
                response = HttpUtils.httpGet(null, httpRequest);
                int responseCode = response.getResponseCode();
                e.a(HttpFetcher.STRINGS[1], HttpFetcher.STRINGS[9] + responseCode);
                // Only 200 ends the loop early; any other code falls through to the retry check.
                if (responseCode == 200) {
                    return response;
                }
            }
            catch (Exception ex) {
                e.a(HttpFetcher.STRINGS[1], HttpFetcher.STRINGS[6], ex);
            }
            catch (AssertionError assertionError) {
                // AssertionError is not an Exception, so it needs its own catch; the attempt is
                // then retried like any other failure.
                e.i(HttpFetcher.STRINGS[1], HttpFetcher.STRINGS[2] + assertionError.toString());
            }
            if (i >= 5) {
                return response;
            }
            ++i;
            // An interrupt during the wait is swallowed and the loop continues with the next
            // request.
            try {
                Thread.sleep(duration);
            }
            catch (InterruptedException ex2) {}
        }
    }

    // The arguments after the URL are not used; fixed retry settings are passed on instead.
    public static byte[] downloadBytes(final String url, final int retries, final long interval, final int attempts) {
        byte[] bytes = null;
        // Up to four rounds, each allowing six connections with a 5000 ms base wait, so up to 24
        // connections; the first non-null body ends the loop.
        for (int i = 0; i < 4; ++i) {
            bytes = fetchBytes(url, 5, 5000L);
            if (bytes != null) {
                break;
            }
        }
        return bytes;
    }

    /**
     * Returns the body only for a 200 response whose read length is not shorter than the declared
     * length; every other outcome yields null.
     */
    private static byte[] fetchBytes(final String url, int retries, long interval) {
        // A count of 0 or 11 becomes 1, which allows two connections in all.
        if (retries <= 0 || retries > 10) {
            retries = 1;
        }
        if (interval < 200L || interval > 60000L) {
            interval = 2000L;
        }
        e.c(HttpFetcher.STRINGS[1], HttpFetcher.STRINGS[16] + url);
        HttpURLConnection connection = null;
        InputStream stream = null;
        int attempt = 0;
        while (true) {
            // Reset on each pass so results from an earlier attempt cannot leak into this one.
            boolean received = false;
            int responseCode = 0;
            int contentLength = 0;
            byte[] bytes = null;
            try {
                // The connection is passed through the instrumentation wrapper before it is cast
                // and configured.
                connection = (HttpURLConnection) HttpInstrumentation.openConnection(new URL(url).openConnection());
                connection.setRequestProperty(HttpFetcher.STRINGS[5], HttpFetcher.STRINGS[0]);
                connection.addRequestProperty(HttpFetcher.STRINGS[3], HttpFetcher.STRINGS[8]);
                if (Integer.parseInt(Build.VERSION.SDK) < 8) {
                    System.setProperty(HttpFetcher.STRINGS[4], HttpFetcher.STRINGS[7]);
                }
                responseCode = connection.getResponseCode();
                e.a(HttpFetcher.STRINGS[1], HttpFetcher.STRINGS[9] + responseCode);
                if (responseCode == 200) {
                    // getContentLength gives -1 when the length is unknown, and -1 passes the size
                    // check below.
                    contentLength = connection.getContentLength();
                    stream = connection.getInputStream();
                    if (stream != null) {
                        bytes = HttpUtils.readInputStream(stream);
                    }
                    // Set only after the body has been read; an exception while reading leaves it
                    // false, so the attempt is retried instead of returned.
                    received = true;
                }
            }
            catch (SSLPeerUnverifiedException ex) {
                e.j(HttpFetcher.STRINGS[1], HttpFetcher.STRINGS[14]);
            }
            catch (Exception ex) {
                e.a(HttpFetcher.STRINGS[1], HttpFetcher.STRINGS[6], ex);
            }
            finally {
                // Runs on every attempt, so each connection is closed before a retry or return.
                if (stream != null) {
                    try {
                        stream.close();
                    }
                    catch (IOException ex) {}
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // Only a fully handled 200 reaches here; failures skip to the retry logic below.
            if (received) {
                if (200 == responseCode) {
                    Exception error;
                    // A declared length of zero returns null at once without retrying here, though
                    // downloadBytes will start another round.
                    if (contentLength == 0) {
                        try {
                            e.c(HttpFetcher.STRINGS[1], HttpFetcher.STRINGS[17]);
                            return null;
                        }
                        catch (Exception ex) {
                            error = ex;
                        }
                    } else {
                        try {
                            // Incomplete bodies are discarded.
                            if (bytes.length < contentLength) {
                                // With a declared length of 1000 and 800 bytes read, the body is
                                // dropped; a null body with a nonzero length throws on
                                // bytes.length, is caught, and also ends in null.
                                e.c(HttpFetcher.STRINGS[1], HttpFetcher.STRINGS[13]);
                                bytes = null;
                            }
                            return bytes;
                        }
                        catch (Exception ex) {
                            error = ex;
                        }
                    }
                    e.a(HttpFetcher.STRINGS[1], HttpFetcher.STRINGS[18], error);
                    return null;
                }
                if (400 == responseCode) {
                    e.c(HttpFetcher.STRINGS[1], HttpFetcher.STRINGS[11] + url);
                    return null;
                }
                if (404 == responseCode) {
                    e.c(HttpFetcher.STRINGS[1], HttpFetcher.STRINGS[15] + url);
                    return null;
                }
                e.c(HttpFetcher.STRINGS[1], HttpFetcher.STRINGS[12] + responseCode + HttpFetcher.STRINGS[19] + url);
                return null;
            }
            // With retries at 5 the loop stops after six connections.
            if (attempt >= retries) {
                return null;
            }
            ++attempt;
            // The wait grows with each attempt.
            long delay = attempt * interval;
            try {
                // With a 5000 ms base the waits are 5000, 10000, 15000, 20000 and 25000 ms, 75
                // seconds in total.
                Thread.sleep(delay);
            }
            catch (InterruptedException ex) {}
        }
    }
}
