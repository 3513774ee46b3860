package audio;

import audioproc.AudioStage;

/** The stage that skips silent stretches of the audio. */
public class SilenceSkipper implements AudioStage {
}
