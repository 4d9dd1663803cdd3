/*
 * HTTP and platform helpers. request does a GET or POST and returns the body as UTF-8 text.
 * getRealPlatInfo uses it to build PlatformInfo entries from the backend's platform list, and
 * getRandPlatInfo picks one entry uniformly. request blocks for up to its connect and read
 * timeouts, so the reward tasks call it from their own threads.
 */
package com.dormetix.sdk.interstitial.internal;

import com.dormetix.sdk.interstitial.internal.http.UrlQuery;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

public class Tool {
    private static final String PLATFORM_URL = "https://i.interstitial.example/interstitial/platforms";

    private static final Random random = new Random();

    /**
     * Fetches the platform list for the ad unit from the backend; throws when it can't.
     */
    public static PlatformInfo[] getRealPlatInfo(String adUnitId) throws Exception {
        // The ad unit id becomes a query parameter before Helper.appendInfoToUrl adds its own.
        String url = Helper.appendInfoToUrl(new UrlQuery().add("ad_unit_id", adUnitId).appendToUrl(PLATFORM_URL));
        JSONArray platforms = new JSONObject(request(url, null)).getJSONArray("platforms");
        // Sized from the JSON, so an empty platforms list yields an empty array; any missing field
        // throws JSONException out of the method.
        PlatformInfo[] infos = new PlatformInfo[platforms.length()];
        for (int i = 0; i < infos.length; i++) {
            JSONObject platform = platforms.getJSONObject(i);
            JSONArray ids = platform.getJSONArray("ad_unit_ids");
            String[] adUnitIds = new String[ids.length()];
            for (int j = 0; j < adUnitIds.length; j++) {
                adUnitIds[j] = ids.getString(j);
            }
            infos[i] = new PlatformInfo(platform.getString("adapter"), adUnitIds);
        }
        return infos;
    }

    public static PlatformInfo getRandPlatInfo(PlatformInfo[] platformInfos) {
        // An empty array makes nextInt(0) throw IllegalArgumentException, so callers need a
        // non-empty array. With three entries, each is picked with chance one in three.
        return platformInfos[random.nextInt(platformInfos.length)];
    }

    /**
     * GETs the url, or POSTs the body to it when there is one, and gives the answer; throws on
     * any answer other than 200.
     */
    public static String request(String url, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Ten seconds each for connecting and reading; a timeout throws
            // SocketTimeoutException, which is an IOException.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (body != null) {
                // Enabling output makes HttpURLConnection send a POST; without a body the request
                // stays a GET.
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            // Any status but 200 is an error, even another 2xx: a 204 throws "HTTP 204 for " plus
            // the url.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads 4096-byte chunks until read returns -1 at end of stream.
            for (int n; (n = in.read(buffer)) != -1; ) {
                answer.write(buffer, 0, n);
            }
            in.close();
            return answer.toString("UTF-8");
        } finally {
            // Runs on success and on every throw, releasing the connection.
            connection.disconnect();
        }
    }
}
