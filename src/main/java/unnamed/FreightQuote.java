/*
 * Reads state, title and price from a JSON node in the constructor. The raw price string is handed
 * to ProductInfo.Price to parse.
 */
package unnamed;

/** A freight quote: its state (1 a price; 0 or -1 none, with a reason in the title), its title and price. */
public final class FreightQuote {
    public int state;
    public String title;
    public ProductInfo.Price price;

    FreightQuote(JsonNode node) {
        state = node.getInt("State");
        title = node.getString("Title");
        price = new ProductInfo.Price(node.getString("Price"));
    }
}
