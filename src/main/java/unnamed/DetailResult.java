package unnamed;

/** A status-only answer of a detail URL. */
public class DetailResult {
    public StatusResult status;

    public DetailResult(DocumentResult doc) {
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
