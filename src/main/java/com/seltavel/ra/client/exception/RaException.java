/*
 * Exception for RA client failures. Each constructor forwards to YclException with an RaError and,
 * optionally, a cause and a detail message, or with a message alone; the (error, cause) form
 * passes an empty detail.
 */
package com.seltavel.ra.client.exception;

import com.seltavel.ycl.YclException;

public class RaException extends YclException{

	private static final long serialVersionUID = -4227009032633460078L;

	public RaException(RaError raError, Throwable cause) {
		super(raError, cause, "");
	}

	public RaException(RaError raError, Throwable cause, String message) {
		super(raError, cause, message);
	}

	public RaException(String message) {
		super(message);
	}
	
	public RaException(RaError raError) {
		super(raError);
	}
	
	public RaException(RaError raError, String message) {
		super(raError, message);
	}
}
