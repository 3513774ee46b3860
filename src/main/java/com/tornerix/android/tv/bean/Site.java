package com.tornerix.android.tv.bean;

// A site of the config.
public class Site {
    private final String name;

    public Site(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isEmpty() {
        return name.isEmpty();
    }
}
