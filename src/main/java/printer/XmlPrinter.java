package printer;

import android.util.Log;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Writes an XML text of DebugLogger to logcat at debug level, re-indented, inside a frame that
 * starts with the caller header.
 */
public final class XmlPrinter {

    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    private XmlPrinter() {
    }

    public static void print(String tag, String xml, String headString) {
        if (xml != null) {
            xml = headString + "\n" + formatXml(xml);
        } else {
            xml = headString + "Log with null object";
        }
        JsonPrinter.printLine(tag, true);
        for (String line : xml.split(LINE_SEPARATOR)) {
            if (!line.trim().isEmpty()) {
                Log.d(tag, "║ " + line);
            }
        }
        JsonPrinter.printLine(tag, false);
    }

    /**
     * Indents the document by two spaces per level; a text that does not parse is returned as it
     * came.
     */
    private static String formatXml(String inputXml) {
        try {
            Source xmlInput = new StreamSource(new StringReader(inputXml));
            StreamResult xmlOutput = new StreamResult(new StringWriter());
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
            transformer.transform(xmlInput, xmlOutput);
            return xmlOutput.getWriter().toString().replaceFirst(">", ">\n");
        } catch (Exception e) {
            return inputXml;
        }
    }
}
