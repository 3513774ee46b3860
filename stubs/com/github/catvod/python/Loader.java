// Stand-in for the Python spider engine (outside code): makes a spider for a script address; no Python runs here.
package com.github.catvod.python;

import android.content.Context;

import com.github.catvod.crawler.Spider;

public class Loader {
    public Spider spider(Context context, String api) {
        return new PySpider(api);
    }

    /** The spider of one Python script. */
    public static class PySpider extends Spider {
        public final String api;

        PySpider(String api) {
            this.api = api;
        }
    }
}
