/*
 * Stand-in for org.json.XML (the org.json library's XML converter), which Android's own org.json lacks and which
 * cannot be added beside it. Only toJSONObject(String), as SanitaryNapkinsDistributionActivity calls it: each element
 * becomes a JSONObject under its tag name, its attributes become keys, its text content goes under "content";
 * repeated tags become a JSONArray.
 */
package org.json;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.Deque;

public class XML {

    public static JSONObject toJSONObject(String string) throws JSONException {
        JSONObject root = new JSONObject();
        Deque<JSONObject> stack = new ArrayDeque<>();
        stack.push(root);
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(string));
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    JSONObject element = new JSONObject();
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        element.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                    }
                    stack.peek().accumulate(parser.getName(), element);
                    stack.push(element);
                } else if (event == XmlPullParser.TEXT && !parser.getText().trim().isEmpty()) {
                    stack.peek().put("content", parser.getText().trim());
                } else if (event == XmlPullParser.END_TAG) {
                    stack.pop();
                }
            }
        } catch (Exception e) {
            throw new JSONException(e.toString());
        }
        return root;
    }
}
