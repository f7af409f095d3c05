/*
 * Checked exception with no message or fields of its own.
 */
package com.dorreria.big4.exceptions;

public class TokenFailExeption extends Exception {

	private static final long serialVersionUID = 697715793124586460L;

}
