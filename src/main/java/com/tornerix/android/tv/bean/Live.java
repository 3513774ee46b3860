/*
 * A named live source. Its api, ext and jar fields default to empty strings and go, together with
 * the name, to BaseLoader to get a Spider. Equality and hash use the name only.
 */
package com.tornerix.android.tv.bean;

import com.github.catvod.crawler.Spider;

import java.util.Objects;

import base.BaseLoader;

// A live source of the config.
public class Live {
    private final String name;
    public String api = "";
    public String ext = "";
    public String jar = "";

    public Live(String name) {
        this.name = name;
    }

    /**
     * The name is empty, so isEmpty() is true.
     */
    public Live() {
        this("");
    }

    public static Live get(String name) {
        return new Live(name);
    }

    public String getName() {
        return name;
    }

    public boolean isEmpty() {
        return name == null || name.isEmpty();
    }

    public Spider spider() {
        return BaseLoader.INSTANCE.getSpider(name, api, ext, jar);
    }

    @Override
    public boolean equals(Object obj) {
        // Two lives with the same name are equal even if their api, ext or jar differ.
        return obj instanceof Live && Objects.equals(name, ((Live) obj).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }
}
