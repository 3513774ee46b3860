package com.tornerix.android.tv.bean;

// A live source of the config.
public class Live {
    private final String name;

    public Live(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
