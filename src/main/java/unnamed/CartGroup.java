/*
 * Parses one shop's group of the cart. Each row is built with this group's id, so a row knows its
 * group without a reference back to it.
 */
package unnamed;

import java.util.ArrayList;

/** A shop's lines in the cart. */
public final class CartGroup {
    public int groupId;
    public String groupName, groupData;
    public ArrayList<CartRow> items = new ArrayList<CartRow>();

    CartGroup(JsonNode node) {
        groupId = node.getInt("GroupID");
        groupName = node.getString("GroupName");
        groupData = node.getString("GroupData");
        for (JsonNode item : node.getList("Items")) {
            items.add(new CartRow(item, groupId));
        }
    }
}
