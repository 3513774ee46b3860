/*
 * A config site. Unlike Live, both emptiness and the spider lookup go by key, not by name.
 */
package com.tornerix.android.tv.bean;

import com.github.catvod.crawler.Spider;

import base.BaseLoader;

// A site of the config.
public class Site {
    private final String name;
    public String key = "";
    public String api = "";
    public String ext = "";
    public String jar = "";

    public Site(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * A null or empty key counts as empty, whatever the name is.
     */
    public boolean isEmpty() {
        return key == null || key.isEmpty();
    }

    public Spider spider() {
        return BaseLoader.INSTANCE.getSpider(key, api, ext, jar);
    }
}
