package com.tornerix.quickjs.crawler;

/** A JavaScript spider: the site key and script address, or a script job run until destroyed. */
public class Spider extends com.github.catvod.crawler.Spider {
    public Runnable job;
    public String key;
    public String api;

    public Spider(Runnable job) {
        this.job = job;
    }

    public Spider(String key, String api) {
        this.key = key;
        this.api = api;
    }

    public static void execute(Spider spider) {
        spider.job.run();
    }

    @Override
    public void destroy() {
        job = null;
    }
}
