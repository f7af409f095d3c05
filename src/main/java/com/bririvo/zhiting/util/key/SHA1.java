/*
 * Declares a public class that holds no fields, constructors or methods.
 */
package com.bririvo.zhiting.util.key;

public class SHA1 {
}
