/*
 * Parses StatusInfo and LoginString. Unlike LoginResponse, it keeps no user details.
 */
package unnamed;

/** The server's answer to a login: its status, and the login string that the app keeps. */
final class LoginResult {
    LoadResult status;
    String loginString;

    LoginResult(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        loginString = node.getString("LoginString");
    }
}
