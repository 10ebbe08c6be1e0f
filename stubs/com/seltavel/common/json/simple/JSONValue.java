// Stand-in for the maker's JSON package (com.seltavel.common.json.simple): parsing is handed on
// to json-simple 1.1.1 (com.googlecode.json-simple:json-simple).
package com.seltavel.common.json.simple;

import java.util.List;
import java.util.Map;

import org.json.simple.parser.ContainerFactory;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public final class JSONValue {

	/** Makes the objects and arrays of a parsed text this package's own classes. */
	private static final ContainerFactory CONTAINERS = new ContainerFactory() {
		public Map createObjectContainer() {
			return new JSONObject();
		}

		public List creatArrayContainer() {
			return new JSONArray();
		}
	};

	private JSONValue() {
	}

	/**
	 * @return a JSONObject, JSONArray, String, Number, Boolean or null; null also when the text
	 *         does not parse
	 */
	public static Object parse(String text) {
		try {
			return new JSONParser().parse(text, CONTAINERS);
		} catch (ParseException e) {
			return null;
		}
	}
}
