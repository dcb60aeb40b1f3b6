/*
 * Parses StatusInfo and the five counts FirstCount to FifthCount, in the order the class comment
 * gives.
 */
package unnamed;

/** How many of the user's orders wait in each state: to pay, to ship, to receive, to evaluate, in dispute. */
public final class OrderCountResult {
    public LoadResult status;
    /**
     * Each count comes straight from its key, with no range check.
     */
    public int firstCount, secondCount, thirdCount, fourthCount, fifthCount;

    OrderCountResult(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        firstCount = node.getInt("FirstCount");
        secondCount = node.getInt("SecondCount");
        thirdCount = node.getInt("ThirdCount");
        fourthCount = node.getInt("FourthCount");
        fifthCount = node.getInt("FifthCount");
    }
}
