// Stand-in for the maker's base library (com.seltavel.ycl), which no registry serves:
// written from its callers in this project, with only the members they use.
package com.seltavel.ycl;

/**
 * An error with a numeric code and a message, as RaError implements it.
 */
public interface YclError {

	int getCode();

	String getMessage();
}
