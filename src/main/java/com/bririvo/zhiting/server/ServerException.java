/*
 * Checked exception type, since it extends Exception, with no members.
 */
package com.bririvo.zhiting.server;

public class ServerException extends Exception{
    
}
