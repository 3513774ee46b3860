package media;

/** Listens to a media renderer's events. */
public interface Listener {}
