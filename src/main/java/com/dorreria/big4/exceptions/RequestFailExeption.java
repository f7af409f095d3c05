/*
 * AbsTask.onTaskFailed copies this status into arg2 of the failure message; any other throwable
 * there reports NETWORK_FAIL instead.
 */
package com.dorreria.big4.exceptions;

/**
 * Thrown when the server answers with an HTTP status other than 200; carries that status.
 */
public class RequestFailExeption extends Exception {

	private static final long serialVersionUID = -4318250727135968412L;

	private int status;

	public RequestFailExeption(int status) {
		this.status = status;
	}

	public int getStatus() {
		return status;
	}

}
