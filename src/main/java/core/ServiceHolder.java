package core;

import service.YoutubeService;

/** The YoutubeService the loaders share once one has been built. */
public final class ServiceHolder {
    /**
     * Null until one is built; readers must check before use.
     */
    public static YoutubeService instance;
}
