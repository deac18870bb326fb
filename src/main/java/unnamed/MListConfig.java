package unnamed;

/** The display options of a simple list's rows; the rows use none yet. */
public final class MListConfig {
}
