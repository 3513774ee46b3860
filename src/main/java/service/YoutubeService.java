package service;

import android.support.v4.media.session.OoOo0oOoO0Oo0Oo0_2;

import fetch.HttpFetcher;
import okhttp3.OkHttpClient;
import parse.JsonDataParser;

/** The YouTube extractor: its session holds the fetcher and the page parser. */
public class YoutubeService {
    public final Object session;

    public YoutubeService(OkHttpClient client) {
        // Built once from the given client. This field is the service's only state.
        session = new OoOo0oOoO0Oo0Oo0_2(0, new HttpFetcher(client), new JsonDataParser());
    }
}
