package com.github.catvod.crawler;

/** A site's content crawler; destroy releases what it holds. */
public class Spider {
    public void destroy() {
    }
}
