/*
 * Runs one request as a Runnable. run calls the subclass's execute and routes the outcome to the
 * controller's outbox handler: a success message, or a failure message for any Throwable raised.
 * onTaskStart is an empty hook that subclasses may override. The input is read on both paths, for
 * request_id on success and as the message object on failure.
 */
package com.dorreria.big4.tasks;

import android.os.Message;

import com.dorreria.big4.consts.Constants;
import com.dorreria.big4.controllers.NetServerController;
import com.dorreria.big4.exceptions.RequestFailExeption;

import org.json.JSONObject;

/**
 * One request, run on TaskExecutor's pool. The result goes to the controller's outbox: what = the
 * task id, obj = the response body and arg2 = the input's request_id on success; what = id + 1,
 * obj = the input and arg2 = the HTTP status (or NETWORK_FAIL) on failure.
 */
public abstract class AbsTask<T> implements Runnable, TaskCaller, TaskListener {
    protected int what;
    protected NetServerController controller;
    protected T input;

    public AbsTask(int what, NetServerController controller, T input) {
        this.what = what;
        this.controller = controller;
        this.input = input;
    }

    @Override
    public void run() {
        onTaskStart(input);
        try {
            // Catching Throwable, not only Exception, means errors from execute and any exception
            // thrown inside onTaskCompleted before sending both become a failure message.
            onTaskCompleted(execute());
        } catch (Throwable t) {
            onTaskFailed(input, t);
        }
    }

    @Override
    public void onTaskStart(Object input) {
    }

    @Override
    public void onTaskCompleted(Object result) {
        Message msg = controller.getOutBoxHandler().obtainMessage(what, result);
        // Callers that tag their requests find the tag again in arg2; 0 when there is none.
        if (input instanceof JSONObject) {
            msg.arg2 = ((JSONObject) input).optInt("request_id");
        }
        msg.sendToTarget();
    }

    @Override
    public void onTaskFailed(Object input, Throwable t) {
        Message msg = controller.getOutBoxHandler().obtainMessage(what + 1, input);
        if (t instanceof RequestFailExeption) {
            msg.arg2 = ((RequestFailExeption) t).getStatus();
        } else {
            msg.arg2 = Constants.Status.NETWORK_FAIL;
        }
        msg.sendToTarget();
    }
}
