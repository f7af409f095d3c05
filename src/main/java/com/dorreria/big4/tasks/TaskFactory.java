/*
 * Turns a task id and its JSON input into an AbsTask. Its execute posts a form to the URL
 * registered for that id and reads the user's token from MyApplication when the task runs, not
 * when it is created.
 */
package com.dorreria.big4.tasks;

import com.bririvo.zhiting.bean.app.MyApplication;
import com.dorreria.big4.controllers.NetServerController;
import com.dorreria.big4.net.ServerContactor;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class TaskFactory {

    /**
     * The task that posts json to the URL registered in TaskArray for what, or null when none is
     * registered. The form carries the user's token and the JSON as data.
     */
    public static AbsTask createTask(int what, NetServerController controller, JSONObject json) {
        // The URL is looked up at creation, so registerTasks must already have run; on a null
        // return the caller has to handle the unregistered id.
        final String url = TaskArray.getTask(what);
        if (url == null) {
            return null;
        }
        return new AbsTask<JSONObject>(what, controller, json) {
            @Override
            public Object execute() {
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("token", MyApplication.getToken()));
                // The whole JSON is sent as one string field; likePark, for example, sends
                // {"park_id":...} under data.
                params.add(new BasicNameValuePair("data", input.toString()));
                return ServerContactor.getRespStringWithHttpPost(url, params);
            }
        };
    }
}
