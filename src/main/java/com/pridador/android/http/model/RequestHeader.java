/*
 * Header names map to values in insertion order, with one value per name.
 */
package com.pridador.android.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Headers added to one request.
 */
public class RequestHeader {
    public Map<String, String> header = new LinkedHashMap<>();
}
