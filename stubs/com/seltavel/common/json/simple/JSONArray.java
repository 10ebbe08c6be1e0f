// Stand-in for the maker's JSON package (com.seltavel.common.json.simple): a thin subclass that
// hands on to json-simple 1.1.1 (com.googlecode.json-simple:json-simple).
package com.seltavel.common.json.simple;

public class JSONArray extends org.json.simple.JSONArray {

	private static final long serialVersionUID = 1L;
}
