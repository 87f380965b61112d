package com.gartavia.utils;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

public class JuHeXmlTools {

	/** The text of the element key in the assets file fileName; null where either is missing. */
	public static String readXmlMsg(Context context, String fileName, String key) {
		// The stream is closed on every path, also after the early return.
		try (InputStream in = context.getAssets().open(fileName)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
				// The first element named key wins, at any depth.
				if (e == XmlPullParser.START_TAG && key.equals(parser.getName())) {
					return parser.nextText();
				}
			}
		} catch (Exception e) {
			// A missing file or bad XML only logs and gives null.
			Log.d("toufang", "readXmlMsg " + fileName + ": " + e);
		}
		return null;
	}
}
