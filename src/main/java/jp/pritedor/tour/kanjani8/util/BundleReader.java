/*
 * Reads the root element of the api_header XML resource into a Bundle of extras, but only when
 * that root element's name equals the requested tag. In every other case it returns null.
 */
package jp.pritedor.tour.kanjani8.util;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import org.xmlpull.v1.XmlPullParser;

import jp.pritedor.tour.kanjani8.R;

public final class BundleReader {

  // only static
  private BundleReader() {
  }

  public static Bundle readBundleExtras(Resources resources, String tag) {
    try {
      XmlResourceParser parser = resources.getXml(R.xml.api_header);
      // The loop stops at the first start tag or at the end of the document, so only the root
      // element is ever compared with the tag, and nested elements are not searched.
      while (true) {
        int element = parser.next();
        if (element == XmlPullParser.START_TAG || element == XmlPullParser.END_DOCUMENT) {
          break;
        }
      }
      if (parser.getEventType() == XmlPullParser.START_TAG
          && parser.getName().equals(tag)) {
        Bundle bundle = new Bundle();
        // Resources.parseBundleExtras() reads the child extra entries of the current element into
        // the bundle.
        resources.parseBundleExtras(parser, bundle);
        return bundle;
      } else {
        return null;
      }
    } catch (Exception e) {
      // Any exception, for example from reading or parsing the resource, gives null, the same
      // result as a name mismatch.
      return null;
    }
  }
}
