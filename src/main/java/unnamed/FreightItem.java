/*
 * Pairs the node's GroupID with the quote parsed from its Quote field.
 */
package unnamed;

/** A group's freight quote. */
public final class FreightItem {
    public int groupId;
    public FreightQuote quote;

    FreightItem(JsonNode node) {
        groupId = node.getInt("GroupID");
        quote = new FreightQuote(node.getField("Quote"));
    }
}
