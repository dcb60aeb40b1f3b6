/*
 * Parses a login response. StatusInfo becomes a LoadResult, and the User node becomes the name,
 * the phone and the login string.
 */
package unnamed;

import java.io.Serializable;

/** The answer to a login by phone: its status and the user logged in. */
public final class LoginResponse {
    /**
     * The outer class is not Serializable, though User is, so only the user part can be passed
     * where Serializable is needed.
     */
    public LoadResult statusInfo;
    public User user;

    LoginResponse(JsonNode node) {
        statusInfo = new LoadResult(node.getField("StatusInfo"));
        user = new User(node.getField("User"));
    }

    /** A user logged in by phone: name, phone and the login string that the server's calls carry. */
    public static final class User implements Serializable {
        /**
         * Copied straight from the Name, Phone and LoginString keys, with no checks.
         */
        public String name, phone, loginString;

        User(JsonNode node) {
            name = node.getString("Name");
            phone = node.getString("Phone");
            loginString = node.getString("LoginString");
        }
    }
}
