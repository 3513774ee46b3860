package com.tornerix.quickjs.crawler;

import java.io.File;
import java.nio.file.Files;

import app.net.HttpClient;

/** A JavaScript spider: the site key, the script address and the job that loads its script, kept until destroyed. */
public class Spider extends com.github.catvod.crawler.Spider {
    public Runnable job;
    public String key;
    public String api;
    public String script;

    // The job loads the script from its address: http through the app's client, anything else from disk.
    public Spider(String key, String api) {
        this.key = key;
        this.api = api;
        this.job = () -> {
            try {
                // Only an address starting with "http" is fetched; a failure is printed and leaves
                // script unchanged.
                script = api.startsWith("http") ? HttpClient.newCall(api).execute().body().string()
                        : new String(Files.readAllBytes(new File(api).toPath()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
    }

    /**
     * Runs the load on the calling thread.
     */
    public static void execute(Spider spider) {
        spider.job.run();
    }

    @Override
    public void destroy() {
        // After destroy, execute must not be called, because job is then null.
        job = null;
    }
}
