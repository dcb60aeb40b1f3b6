/*
 * Parses the order submit answer: the status, whether payment is needed, the TIDs text as one raw
 * string, and the Name of each PayTypes entry in server order.
 */
package unnamed;

import java.util.ArrayList;

/** The orders made from the cart: whether they are to be paid, their ids and the pay types. */
public final class SubmitResult {
    public LoadResult status;
    public boolean needPay;
    public String tids;
    public ArrayList<String> payTypes = new ArrayList<String>();

    SubmitResult(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        needPay = node.getBoolean("NeedPay");
        tids = node.getString("TIDs");
        for (JsonNode type : node.getList("PayTypes")) {
            payTypes.add(type.getString("Name"));
        }
    }
}
