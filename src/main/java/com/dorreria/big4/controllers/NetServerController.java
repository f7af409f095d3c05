/*
 * Fills in the inbound loop of Controller: each message's what and JSONObject go to
 * TaskFactory.createTask together with this controller, and any non-null task runs on the
 * TaskExecutor.
 */
package com.dorreria.big4.controllers;

import android.os.Handler;
import android.os.Message;

import com.dorreria.big4.tasks.AbsTask;
import com.dorreria.big4.tasks.TaskFactory;

import org.json.JSONObject;

public class NetServerController extends Controller {


	public NetServerController() {
		init();
	}

	/**
	 * start() has to come first, because the inbound handler needs the looper of the thread that
	 * start() launches.
	 */
	private void init() {
		/* 启动控制器 */
		start();
		/* 初始化inBoxHandler */
		initInBoxHandler();
	}

	private void initInBoxHandler() {

		inBoxHandler = new Handler(inBoxHandlerThread.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				AbsTask task = TaskFactory.createTask(msg.what,
						NetServerController.this, (JSONObject) msg.obj);
				if(task != null)
					taskExecutor.execute(task);
			}
		};
	}
}
