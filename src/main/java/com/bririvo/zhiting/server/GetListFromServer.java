/*
 * Implements the ServerTask marker interface and adds no members.
 */
package com.bririvo.zhiting.server;

public class GetListFromServer implements ServerTask{
    
}
