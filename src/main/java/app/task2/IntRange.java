/*
 * Mutable pair of int bounds; nothing enforces start <= end.
 */
package app.task2;

public final class IntRange {
    public int start;
    public int end;
}
