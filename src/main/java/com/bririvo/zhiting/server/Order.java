/*
 * Plain class with no fields, methods or declared supertype.
 */
package com.bririvo.zhiting.server;

public class Order {
}
