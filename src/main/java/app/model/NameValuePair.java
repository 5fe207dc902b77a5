/*
 * Holds a mutable name and value pair, and its getters return an empty string in place of null.
 */
package app.model;

import app.security.StringDecoder;

public class NameValuePair {

    public String name;

    public String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    @Override
    public String toString() {
        // The raw fields are concatenated here, so a null name or value prints as "null", unlike
        // in the getters.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + name + '\'' + StringDecoder.decode(new byte[]{}, new byte[]{}) + value + '\'' + '}';
    }
}
