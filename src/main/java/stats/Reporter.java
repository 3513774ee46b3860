package stats;

import com.github.catvod.utils.Utils;

/** Counts the five-minute play reports. */
public class Reporter {
    public void report() {
        // Stored under play_reports, counting from zero when nothing is stored yet.
        Utils.put(Utils.getInt("play_reports", 0) + 1, "play_reports");
    }
}
