/*
 * Parses a region-list reply. The status comes from StatusInfo and there is one CityItem per
 * Cities entry. Both flags are set together after the loop, so an empty Cities array leaves both
 * false.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** The regions under one region (hasData, alias hasCities: whether there are any). */
public final class CityListResult implements Serializable {
    public LoadResult status;
    public boolean hasData, hasCities;
    public ArrayList<CityItem> cities = new ArrayList<CityItem>();

    CityListResult(JsonNode node) {
        status = new LoadResult(node.getField("StatusInfo"));
        for (JsonNode city : node.getList("Cities")) {
            cities.add(new CityItem(city));
        }
        hasData = hasCities = !cities.isEmpty();
    }
}
