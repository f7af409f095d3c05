/*
 * The private constructor means only Server itself can create instances, and the static instance
 * field starts as null.
 */
package com.bririvo.zhiting.server;

public class Server {
    private static Server instance = null;
    
    private Server() {}
    
}
