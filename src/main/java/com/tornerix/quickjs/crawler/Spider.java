package com.tornerix.quickjs.crawler;

/** A JavaScript spider: runs its script job until destroyed. */
public class Spider extends com.github.catvod.crawler.Spider {
    public Runnable job;

    public Spider(Runnable job) {
        this.job = job;
    }

    public static void execute(Spider spider) {
        spider.job.run();
    }

    @Override
    public void destroy() {
        job = null;
    }
}
