package app.config;

import java.util.ArrayList;
import java.util.List;

import com.tornerix.android.tv.bean.Site;

// The sites of the config and the home site.
public final class SiteConfig extends config.ConfigLoader {
    public List<Site> sites = new ArrayList<>();
    public Site home;

    public List<Site> getSites() {
        return sites;
    }

    public Site getHome() {
        return home == null ? new Site("") : home;
    }

    public void init() {
        reset();
        home = null;
    }
}
