/*
 * One shared loader gets a spider from its MultiHelper, then records that spider's key, api and
 * jar as the most recent.
 */
package base;

import com.github.catvod.crawler.Spider;

import helper.MultiHelper;

/** The app's spider loader (jar, Python and JavaScript). */
public final class BaseLoader {
    public static final BaseLoader INSTANCE = new BaseLoader();
    public final MultiHelper loader = new MultiHelper(17);

    public Spider getSpider(String key, String api, String ext, String jar) {
        Spider spider = loader.getSpider(key, api, ext, jar);
        // Runs after getSpider, so nothing is recorded when getSpider throws.
        loader.setRecent(key, api, jar);
        return spider;
    }
}
