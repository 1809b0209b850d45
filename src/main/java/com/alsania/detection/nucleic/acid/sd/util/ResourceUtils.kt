/*
 * Reads a key-value map from an XML resource by walking pull-parser events. A map tag creates the
 * map, which keeps insertion order when its linked attribute is true. An entry tag's key attribute
 * is remembered, the text that follows becomes its value, and the entry's end tag stores the pair
 * and then clears both.
 */
package com.alsania.detection.nucleic.acid.sd.util

import android.content.Context
import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser
import java.util.HashMap
import java.util.LinkedHashMap

object ResourceUtils {

    fun getMapResource(context: Context?, resId: Int): MutableMap<String, String>? {
        // With no context there is nothing to read, so the result is null rather than an empty
        // map.
        context ?: return null
        var ret: MutableMap<String, String>? = null
        val parser: XmlResourceParser = context.resources.getXml(resId)
        try {
            var event: Int = parser.eventType
            var key: String? = null
            var value: String? = null
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_DOCUMENT -> {
                    }
                    XmlPullParser.START_TAG -> {
                        when (parser.name) {
                            "map" -> {
                                //是否保持插入顺序
                                val linked = parser.getAttributeBooleanValue(null, "linked", false)
                                // A second map tag would replace this map and drop the entries
                                // read so far.
                                ret = if (linked) LinkedHashMap() else HashMap()
                            }
                            "entry" -> {
                                key = parser.getAttributeValue(null, "key")
                                if (key == null) {
                                    // An entry without a key aborts the whole read with null, and
                                    // the finally block still closes the parser.
                                    return null
                                }
                            }
                        }
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry") {
                            if (null != ret) {
                                key?.apply {
                                    // An entry with no text is stored as an empty string, and
                                    // entries before any map tag are dropped because ret is still
                                    // null.
                                    ret[this] = value ?: ""
                                }
                            }
                            key = null
                            value = null
                        }
                    }
                    XmlPullParser.TEXT -> {
                        // Text is kept only inside an entry, so whitespace between tags is ignored
                        // while key is null.
                        if (key != null) value = parser.text
                    }
                }
                event = parser.next()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Parse errors are logged and reported as null, the same result as a missing key.
            return null
        } finally {
            parser.close()
        }
        return ret
    }

}
