package dlna;

/** Listens to a DLNA session. */
public interface DlnaListener {
}
