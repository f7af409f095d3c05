/*
 * Another ServerTask implementation with no fields or methods.
 */
package com.bririvo.zhiting.server;

public class ServerLock implements ServerTask{

}
