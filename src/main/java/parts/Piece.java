package parts;

/** A piece an Assembly is put together from. */
public class Piece {
}
