package unnamed;

/** Told the count of a MyRange whenever it changes. */
public interface OnRangeChangeListener {
    /**
     * count is the range's value after the change.
     */
    void onRangeChanged(int count);
}
