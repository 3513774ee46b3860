package com.tornerix.android.tv.bean;

/**
 * A parser: its name and the address a page address is appended to.
 */
public class Parse {
    public String name;
    /**
     * Used as a prefix: e.g. url "x?u=" and page "p" give "x?u=p".
     */
    public String url;
}
