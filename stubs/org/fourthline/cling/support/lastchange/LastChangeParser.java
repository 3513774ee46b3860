// Stand-in for cling's LastChangeParser (outside code): reads the name and val of each LastChange entry.
package org.fourthline.cling.support.lastchange;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LastChangeParser {
    public Map<String, String> parse(String xml) {
        Map<String, String> values = new LinkedHashMap<>();
        // Entries of all InstanceIDs merge by name here, while cling keeps them apart.
        Matcher matcher = Pattern.compile("<(\\w+) val=\"([^\"]*)\"").matcher(xml);
        while (matcher.find()) values.put(matcher.group(1), matcher.group(2));
        return values;
    }
}
