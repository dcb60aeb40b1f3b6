/*
 * Parses the answer to placing an order. Pay types are flattened to their Name strings in server
 * order, and the list stays empty when PayTypes has no entries.
 */
package unnamed;

import java.util.ArrayList;

/** The order made: its status, whether it is to be paid, its trade id and the pay types. */
public final class OrderSubmitResult {
    public LoadResult status;
    public boolean needPay;
    public String tradeId;
    public ArrayList<String> payTypeList = new ArrayList<String>();

    OrderSubmitResult(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        needPay = node.getBoolean("NeedPay");
        tradeId = node.getString("TradeID");
        for (JsonNode type : node.getList("PayTypes")) {
            payTypeList.add(type.getString("Name"));
        }
    }
}
