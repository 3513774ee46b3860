package com.github.catvod.crawler;

import android.content.Context;

import java.util.Map;

/** A site's content crawler; init takes the site's extension, destroy releases what it holds. */
public class Spider {
    public String extend;

    public void init(Context context, String extend) {
        this.extend = extend;
    }

    public Object[] proxyLocal(Map<String, String> params) {
        // The base spider serves nothing locally.
        return null;
    }

    /**
     * The base spider holds nothing to release.
     */
    public void destroy() {
    }
}
