/*
 * Parses both ids as strings from the PayUid and Uid keys of a JsonNode.
 */
package unnamed;

import java.io.Serializable;

/** The seller of an order: the account paid (payUid) and the user (uid). */
public final class SellerInfo implements Serializable {
    public String payUid, uid;

    SellerInfo(JsonNode node) {
        payUid = node.getString("PayUid");
        uid = node.getString("Uid");
    }
}
