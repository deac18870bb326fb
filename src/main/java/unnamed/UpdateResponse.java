package unnamed;

/** The answer of the update check: a newer version and where to get it. */
final class UpdateResponse {
    StatusResult status;
    String version = "";
    String updateDate = "";
    String downloadUrl = "";

    UpdateResponse(DocumentResult doc) {
        doc.bind(this);
        status = new StatusResult(doc.getField("StatusInfo"));
    }
}
