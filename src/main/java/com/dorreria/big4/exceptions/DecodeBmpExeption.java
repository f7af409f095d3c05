/*
 * Checked exception with no fields; getImageDrawable throws it when the bitmap decode returns
 * null.
 */
package com.dorreria.big4.exceptions;

public class DecodeBmpExeption extends Exception {
	private static final long serialVersionUID = -2792367542713085174L;

}
