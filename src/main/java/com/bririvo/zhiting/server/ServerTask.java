/*
 * Package-private marker interface, so only types in com.bririvo.zhiting.server can name it.
 */
package com.bririvo.zhiting.server;

interface ServerTask {
    
}
