// Stand-in for the maker's base library (com.seltavel.ycl), which no registry serves:
// written from its callers in this project, with only the constructors RaException calls.
package com.seltavel.ycl;

/**
 * Checked exception whose message carries the error's code and message and the detail given,
 * e.g. "[-1003] 필수 항목이 없습니다. ssn[]".
 */
public class YclException extends Exception {

	private static final long serialVersionUID = 1L;

	public YclException(YclError error, Throwable cause, String message) {
		super(text(error, message), cause);
	}

	public YclException(YclError error, String message) {
		this(error, null, message);
	}

	public YclException(YclError error) {
		this(error, null, "");
	}

	public YclException(String message) {
		super(message);
	}

	private static String text(YclError error, String message) {
		return "[" + error.getCode() + "] " + error.getMessage() + " " + message;
	}
}
