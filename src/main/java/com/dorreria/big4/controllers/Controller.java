/*
 * Runs two background message loops for a controller. Messages sent to the outbound handler are
 * copied to notifyHandler, which calls refresh on every non-null registered IActivity. start()
 * creates both threads, the outbound handler and the TaskExecutor, so it must run before the
 * getters return anything non-null, before a subclass attaches a handler to the inbound loop, and
 * before dispose().
 */
package com.dorreria.big4.controllers;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.dorreria.big4.tasks.TaskExecutor;
import com.dorreria.big4.ui.IActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class Controller {

	protected HandlerThread inBoxHandlerThread;
	protected Handler inBoxHandler;
	/* 转发任务结果的消息队列 */
	protected HandlerThread outBoxHandlerThread;
	protected Handler outBoxHandler;
	/* 通知界面刷新的消息队列 */
	protected Handler notifyHandler;
	protected List<IActivity> lsIActivities = new ArrayList<IActivity>();
	protected TaskExecutor taskExecutor;

	public Handler getInBoxHandler() {
		return inBoxHandler;
	}

	public Handler getOutBoxHandler() {
		return outBoxHandler;
	}

	{
		// Built in an instance initializer with no Looper argument, so it is bound to the Looper
		// of the thread that constructs the controller, and that thread must have one.
		notifyHandler = new Handler() {
			public void handleMessage(Message msg) {
				for (IActivity iActivity : lsIActivities) {
					if (iActivity != null) {
						iActivity.refresh(msg);
					}
				}
			}
		};
	}

	public void addIActivity(IActivity iActivity) {
		lsIActivities.add(iActivity);
	}

	public void removeIActivity(IActivity iActivity) {
		lsIActivities.remove(iActivity);
	}

	public void start() {
		inBoxHandlerThread = new HandlerThread("Controll IRequest");
		outBoxHandlerThread = new HandlerThread("Controll Task");
		inBoxHandlerThread.start();
		outBoxHandlerThread.start();

		outBoxHandler = new Handler(outBoxHandlerThread.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// The incoming Message is recycled once handleMessage returns, so a copy is
				// forwarded instead of msg itself.
				Message message = outBoxHandler.obtainMessage();
				message.copyFrom(msg);
				// 将消息转给通知界面刷新的 notifyHandler
				notifyHandler.sendMessage(message);
			}
		};
		taskExecutor = new TaskExecutor();
	}

	public void dispose() {
		inBoxHandlerThread.getLooper().quit();
		outBoxHandlerThread.getLooper().quit();
		lsIActivities.clear();
		taskExecutor.shutdown();
	}
}
