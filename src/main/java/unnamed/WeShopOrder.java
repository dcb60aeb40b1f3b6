/*
 * Wraps one OrderGroup, exposed through the public group field.
 */
package unnamed;

/** An order to show: the order group of the list it stands for. */
public final class WeShopOrder {
    public OrderGroup group;
}
