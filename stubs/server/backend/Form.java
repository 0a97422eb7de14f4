// Stand-in for the app's backend, written for this project: the request fields StandInServer reads,
// from a query string, a url-encoded form or a multipart/form-data body.
package backend;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Text fields and file parts of one request. */
final class Form {
    final Map<String, String> fields = new HashMap<>();
    final Map<String, Part> files = new HashMap<>();

    static final class Part {
        final String filename;
        final byte[] data;

        Part(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }

    /** Adds the pairs of a query string or url-encoded body. */
    void addEncoded(String text) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            fields.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    /** Adds the parts of a multipart body: a part with a filename is a file, any other a text field. */
    void addMultipart(String contentType, byte[] body) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) return;
        byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2; // past the delimiter and its CRLF
            int next = indexOf(body, delimiter, start);
            int dataStart = indexOf(body, headEnd, start);
            if (next < 0 || dataStart < 0 || dataStart > next) break;
            String head = new String(body, start, dataStart - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, dataStart + 4, next - 2); // the CRLF before the next delimiter
            String name = attribute(head, "name"), filename = attribute(head, "filename");
            if (name != null) {
                if (filename == null) fields.put(name, new String(data, StandardCharsets.UTF_8));
                else files.put(name, new Part(filename, data));
            }
            at = next;
        }
    }

    private static String attribute(String head, String name) {
        Matcher m = Pattern.compile("[;\\s]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
