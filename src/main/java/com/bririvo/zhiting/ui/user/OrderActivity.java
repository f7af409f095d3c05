/*
 * Shows the user's orders in a ListView. init and onResume ask TaskManager for all order details
 * under requestId. refresh parses the JSON array reply into OrderDetail objects, sorts them newest
 * first by begin time, and hands them to the BaseListAdapter. Replies whose arg2 does not match
 * requestId are ignored. The refresh menu item repeats the request and shows the DialogManager
 * dialog, which either result message dismisses.
 */
package com.bririvo.zhiting.ui.user;

import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.bririvo.zhiting.R;
import com.bririvo.zhiting.adapter.BaseListAdapter;
import com.bririvo.zhiting.adapter.OrderDetailListViewHolder;
import com.bririvo.zhiting.bean.park.OrderDetail;
import com.bririvo.zhiting.net.TaskManager;
import com.bririvo.zhiting.ui.base.BaseActivity;
import com.bririvo.zhiting.util.basic.DialogManager;
import com.bririvo.zhiting.util.parser.Parser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderActivity extends BaseActivity {
    private int requestId;
    private DialogManager dialogManager;
    private BaseListAdapter<OrderDetail> orderAdapter;
    private ListView orderListView;
    private List<OrderDetail> orders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView creates dialogManager, the adapter and the list before init sends the first
        // request.
        initView();
        init();
    }

    @Override
    public void initView() {
        setContentView(R.layout.order_detail_page_background);
        dialogManager = new DialogManager(this);
        orders = new ArrayList<>();
        orderAdapter = new BaseListAdapter<>(OrderDetailListViewHolder.class, R.layout.order_detail_list_view_entrance);
        orderListView = (ListView) findViewById(R.id.order_detail_list_view);
        orderListView.setAdapter(orderAdapter);
        orderListView.setBackgroundResource(R.mipmap.order_detail_list_view_background);
    }

    @Override
    public void init() {
        requestId = (int) System.currentTimeMillis();
        // onResume follows onCreate, so on first start the list is requested twice with the same
        // requestId.
        TaskManager.getAllOrderDetails(requestId);
    }

    /**
     * Builds one OrderDetail per element. An element that fails to read or construct is skipped
     * with a stack trace, so the result can be shorter than the array; an empty array gives an
     * empty list.
     */
    private List<OrderDetail> parseOrders(JSONArray arrays) {
        List<OrderDetail> orders = new ArrayList<>();
        for (int i = 0; i < arrays.length(); i++) {
            try {
                JSONObject object = arrays.getJSONObject(i);
                orders.add(new OrderDetail(object));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return orders;
    }

    @Override
    public void refresh(Message msg) {
        switch (msg.what) {
            case 16: // order list received
                // Only replies tagged with this screen's requestId in arg2 are applied; others
                // leave both the list and the dialog untouched.
                if (requestId == msg.arg2) {
                    try {
                        JSONArray jsonArray = new JSONArray((String) msg.obj);
                        // Replaces the field with a fresh list, which reaches the adapter through
                        // setItems only after sorting.
                        orders = parseOrders(jsonArray);
                        Collections.sort(orders, new Comparator<OrderDetail>() {
                            @Override
                            public int compare(OrderDetail order1, OrderDetail order2) {
                                return compareOrderTime(order1, order2);
                            }

                            // Orders with a later begin time come first
                            public int compareOrderTime(OrderDetail order1, OrderDetail order2) {
                                // Returned unchanged when either time fails to parse, so such
                                // pairs always report order1 as after order2.
                                int result = 1;
                                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date date1 = new Date();
                                Date date2 = new Date();
                                try {
                                    // Begin times pass through Parser.toBeijingTime and are then
                                    // parsed with the yyyy-MM-dd HH:mm:ss pattern; a new formatter
                                    // is built for every comparison.
                                    date1 = dateFormat.parse(Parser.toBeijingTime(order1.getOrderBeginTime(), TimeZone.getTimeZone("CST")));
                                    date2 = dateFormat.parse(Parser.toBeijingTime(order2.getOrderBeginTime(), TimeZone.getTimeZone("CST")));
                                    // The comparison is reversed: order1 at 10:00 and order2 at
                                    // 12:00 gives date2.compareTo(date1) = 1, so the 12:00 order
                                    // sorts first.
                                    result = date2.compareTo(date1);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                return result;
                            }
                        });
                        orderAdapter.setItems(orders);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Dismissed even when the array fails to parse; in that case the adapter keeps
                    // its previous items.
                    dialogManager.dismiss();
                }
                break;
            case 17: // order list request failed
                dialogManager.dismiss();
                Toast.makeText(this, "请求订单列表失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OrderActivity");
        TaskManager.getAllOrderDetails(requestId);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OrderActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_order_activity, menu);
        // Returns the superclass result instead of forcing true.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean superResult = true;
        switch (item.getItemId()) {
            case R.id.refresh:
                // A manual refresh reuses requestId, so its reply passes the arg2 check in
                // refresh.
                TaskManager.getAllOrderDetails(requestId);
                dialogManager.show();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                superResult = super.onOptionsItemSelected(item);
                break;
        }
        return superResult;
    }

}
