package back;

/** Back callbacks as SDK 34 offers them, with the gesture progress. */
public class Api34BackDelegate extends Api33BackDelegate {
}
