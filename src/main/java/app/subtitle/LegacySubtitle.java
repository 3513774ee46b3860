package app.subtitle;

import java.util.ArrayList;
import java.util.List;

import app.media.ResultConsumer;

// A whole subtitle decoded at once: the timed cues a parser handed over.
public final class LegacySubtitle implements ResultConsumer {
    /**
     * Cues in the order the parser handed them over.
     */
    public final List<TimedCues> cues = new ArrayList<>();

    @Override
    public void accept(Object value) {
        // Anything other than a TimedCues throws ClassCastException.
        cues.add((TimedCues) value);
    }
}
