/*
 * Owns one NetServerController, created in the constructor, and is the entry point for starting
 * work and for registering screens that receive result refreshes.
 */
package com.dorreria.big4.controllers;

import android.os.Message;

import com.dorreria.big4.ui.IActivity;

import org.json.JSONObject;

public class ControllerManager {

	private NetServerController networkController;

	public ControllerManager() {
		this.setNetworkController(new NetServerController());
	}

	/**
	 * Packs what and obj into a Message on the controller's inbound handler; that loop turns them
	 * into a task and skips a null task.
	 */
	public void startTask(int what, JSONObject obj) {
		Message msg = this.networkController.getInBoxHandler().obtainMessage(
				what);
		msg.obj = obj;
		this.networkController.getInBoxHandler().sendMessage(msg);
	}
	
	public void addIActivity(IActivity ita){
		this.networkController.addIActivity(ita);
	}
	
	public void removeIActivity(IActivity ita){
		this.networkController.removeIActivity(ita);
	}

	public NetServerController getNetworkController() {
		return networkController;
	}

	public void setNetworkController(NetServerController networkController) {
		this.networkController = networkController;
	}

}
