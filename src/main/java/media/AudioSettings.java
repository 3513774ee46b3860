package media;

/** The player's audio settings, turned into platform audio attributes. */
public class AudioSettings {
}
