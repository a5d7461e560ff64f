/*
 * The answer map the core services return.
 */
package com.melvavio.cs.busi.common;

import java.util.HashMap;
import java.util.Map;

public class CloudResponse {

    public static Map<String, Object> success() {
        Map<String, Object> response = new HashMap<>();
        response.put("code", "00");
        response.put("msg", "success");
        return response;
    }
}
