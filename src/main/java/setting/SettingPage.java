/*
 * On refresh, shows the stored config's URL in the text view. It falls back to the not-set string
 * resource when there is no config or its URL is null.
 */
package setting;

import android.widget.TextView;

import com.tornerix.android.tv.bean.Config;
import com.tornerix.android.xm.R;

import config.Configs;

import misc.Refresher;

/** The settings page; shows the live config address in use. */
public class SettingPage implements Refresher {
    public final TextView liveUrl;

    public SettingPage(TextView liveUrl) {
        this.liveUrl = liveUrl;
    }

    @Override
    public void refresh() {
        Config config = Configs.store.config;
        if (config == null || config.url == null) liveUrl.setText(R.string.not_set);
        else liveUrl.setText(config.url);
    }
}
