/*
 * Parses an address from a JsonNode, or starts empty through the public constructor for an address
 * being created. Every string starts as "", so no text field is null before parsing.
 */
package unnamed;

import java.io.Serializable;

/**
 * A receiver address: its region (province, city and district ids, 0 unset), street address,
 * receiver, phone, postcode and whether it is the default. zip and detail are the postcode and
 * the full address under the names the address list reads.
 */
public final class ReceiverAddress implements Serializable {
    public long id;
    public int province, city, district;
    /**
     * areaCode, phoneNumber and phoneExt are never read from the node, so parsed addresses keep
     * them empty.
     */
    public String address = "", receiverName = "", mobileNumber = "", postCode = "", fullAddress = "", zip = "", detail = "";
    public String areaCode = "", phoneNumber = "", phoneExt = "";
    public boolean isDefault;

    public ReceiverAddress() {
    }

    ReceiverAddress(JsonNode node) {
        // ID is read as an int and widened into the long id.
        id = node.getInt("ID");
        province = node.getInt("Province");
        city = node.getInt("City");
        district = node.getInt("District");
        address = node.getString("Address");
        receiverName = node.getString("ReceiverName");
        mobileNumber = node.getString("MobileNumber");
        postCode = zip = node.getString("PostCode");
        fullAddress = detail = node.getString("FullAddress");
        isDefault = node.getBoolean("IsDefault");
    }
}
