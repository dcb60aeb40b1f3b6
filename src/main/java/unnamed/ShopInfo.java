/*
 * Parses a shop from a JsonNode. openHours and businessHours get the same string, and promoType
 * and discountType the same int, so the paired names always agree after parsing.
 */
package unnamed;

import java.io.Serializable;

/**
 * A nearby shop: its id (locId), name, logo, address, phone, description, web page, promotion,
 * opening hours (alias businessHours) and its offer (promoType, alias discountType: 1 a discount).
 * Absent texts are "".
 */
public final class ShopInfo implements Serializable {
    public int id, promoType, discountType;
    public String name, imageUrl, address, phone, description, webUrl, promotion, openHours, businessHours;

    ShopInfo(JsonNode node) {
        // ShopDetailResult treats an ID of 0 as no shop, so the shops it builds have a nonzero id.
        id = node.getInt("ID");
        name = node.getString("Name");
        imageUrl = node.getString("ImageUrl");
        address = node.getString("Address");
        phone = node.getString("Phone");
        description = node.getString("Description");
        webUrl = node.getString("WebUrl");
        promotion = node.getString("Promotion");
        openHours = businessHours = node.getString("OpenHours");
        promoType = discountType = node.getInt("PromoType");
    }
}
