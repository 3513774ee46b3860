package app.config;

import java.util.ArrayList;
import java.util.List;

import com.tornerix.android.tv.bean.Site;

// The sites of the config and the home site.
public final class SiteConfig {
    public List<Site> sites = new ArrayList<>();
    public Site home;

    public List<Site> getSites() {
        return sites;
    }

    public Site getHome() {
        return home;
    }
}
