/*
 * Parses the update check's JSON answer: the StatusInfo field becomes a LoadResult, and Version,
 * UpdateTime and DownloadUrl are read as strings.
 */
package unnamed;

/** The server's answer to an update check: whether there is a newer version, and which. */
final class UpdateResponse {
    LoadResult status;
    String version, updateTime, downloadUrl;

    UpdateResponse(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        version = node.getString("Version");
        updateTime = node.getString("UpdateTime");
        downloadUrl = node.getString("DownloadUrl");
    }
}
