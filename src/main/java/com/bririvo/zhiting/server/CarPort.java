/*
 * Serializable type with no fields or methods of its own.
 */
package com.bririvo.zhiting.server;

import java.io.Serializable;

public class CarPort implements Serializable{

}
