package download;

/** Marks the player components as a helper of downloads. */
public interface DownloadHelper {
}
