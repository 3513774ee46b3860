package back;

/** Back callbacks as SDK 33 offers them. */
public class Api33BackDelegate {
}
