package unnamed;

/** A status to be shown by ResultRunnable. */
final class ResultData {
    /**
     * The only field; package-private, so it is set and read within this package.
     */
    StatusResult status;
}
