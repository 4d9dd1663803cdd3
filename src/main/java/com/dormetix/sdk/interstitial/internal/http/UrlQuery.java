/*
 * Builds a URL-encoded query string one pair at a time and joins it to a base url.
 */
package com.dormetix.sdk.interstitial.internal.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL-encoded name=value pairs, appended to a url after ? or &.
 */
public class UrlQuery {
    private final StringBuilder query = new StringBuilder();

    public UrlQuery add(String name, String value) {
        try {
            // The separator goes only between pairs, so the first add writes none.
            if (query.length() > 0) {
                query.append('&');
            }
            // A null value is written as empty: add("a", null) gives "a=". URLEncoder turns spaces
            // into '+'.
            query.append(URLEncoder.encode(name, "UTF-8")).append('=')
                    .append(URLEncoder.encode(value != null ? value : "", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Java requires every platform to support UTF-8, so this branch does not run.
            throw new IllegalStateException(e);
        }
        return this;
    }

    public String appendToUrl(String url) {
        // Joins with & when the url already has a query, else with ?: "x?a=1" plus b=2 gives
        // "x?a=1&b=2".
        return url + (url.contains("?") ? "&" : "?") + query;
    }
}
