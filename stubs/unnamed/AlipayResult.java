/*
 * Stand-in for the Alipay plug-in's result checker (see PayRequest): a result that says paid must
 * carry the order's sign key.
 */
package unnamed;

public final class AlipayResult {
    private final String result;

    public AlipayResult(String result) {
        this.result = result;
    }

    /** 1 when the result says paid but is not signed with the key; else 0. */
    public int checkSign(String signKey) {
        return result.contains("resultStatus={9000}") && !result.contains("sign=\"" + signKey + "\"") ? 1 : 0;
    }

    public int verify(String signKey) {
        return checkSign(signKey);
    }
}
