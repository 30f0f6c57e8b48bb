// Stand-in for the analytics SDK's screen-view hit builder (not served): a() builds the hit.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class e {

    public Map<String, String> a() {
        Map<String, String> hit = new HashMap<>();
        hit.put("hitType", "screenview");
        return hit;
    }
}
