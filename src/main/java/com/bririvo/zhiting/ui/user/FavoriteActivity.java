/*
 * Lists the user's favorite parks. init sets a request token from the clock and calls
 * TaskManager.getLikedParks with it. refresh accepts a list reply (code 14) only when msg.arg2
 * equals that token. The JSON array is turned into LikedParkBean items and handed to the adapter.
 * Code 12 and the refresh menu item fetch again with the same token. Code 22 opens
 * ControlLockActivity for the order id in the reply, and code 23 shows a dialog chosen by
 * msg.arg2. dialogManager's dialog is shown by the refresh menu item and dismissed by codes 12, 14
 * (on a token match) and 15.
 */
package com.bririvo.zhiting.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.umeng.analytics.MobclickAgent;
import com.bririvo.zhiting.R;
import com.bririvo.zhiting.adapter.BaseListAdapter;
import com.bririvo.zhiting.adapter.LikedParkListViewHolder;
import com.bririvo.zhiting.bean.app.MyApplication;
import com.bririvo.zhiting.bean.park.LikedParkBean;
import com.bririvo.zhiting.net.TaskManager;
import com.bririvo.zhiting.ui.base.BaseActivity;
import com.bririvo.zhiting.ui.control.ControlLockActivity;
import com.bririvo.zhiting.util.basic.DialogManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavoriteActivity extends BaseActivity {
  private double latitude = 31.827926;
  private double longitude = 117.233544;

  private ListView listView;
  private BaseListAdapter<LikedParkBean> likedParkAdapter;
  /**
   * Set once in init and reused for every later fetch, so every reply to this screen's requests
   * carries the same value in arg2.
   */
  private int requestToken;
  private DialogManager dialogManager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
    init();
  }

  @Override
  public void initView() {
    setContentView(R.layout.ac_favorite);
    dialogManager = new DialogManager(this);
    // The adapter builds each row from lv_liked_parks through LikedParkListViewHolder; its items
    // are replaced as a whole in setItems.
    likedParkAdapter = new BaseListAdapter<>(LikedParkListViewHolder.class, R.layout.lv_liked_parks);
    listView = (ListView) findViewById(R.id.lv_favorite_parks);
    listView.setAdapter(likedParkAdapter);
    listView.setBackgroundResource(R.drawable.ic_listview_bg);
  }

  @Override
  public void init() {
    // Casting milliseconds to int keeps only the low 32 bits, so the token can be negative. It is
    // used only to test equality with msg.arg2.
    requestToken = (int) System.currentTimeMillis();
    TaskManager.getLikedParks(requestToken);
    // Code 13's toast uses MyApplication.getContext(), which this call sets to this activity.
    MyApplication.setContext(this);
  }



  /**
   * Each element is parsed on its own. One that throws is skipped and the rest are kept, so an
   * array of three with one bad element yields two beans. An empty array yields an empty list.
   */
  private List<LikedParkBean> parseLikedParks(JSONArray rspJson) {
    List<LikedParkBean> likedParkBeanList = new ArrayList<>();
    for (int index = 0; index < rspJson.length(); index ++) {
      try {
        LikedParkBean likedParkBean = new LikedParkBean(rspJson.getJSONObject(index));
        likedParkBeanList.add(likedParkBean);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return likedParkBeanList;
  }
  @Override
  public void refresh(Message msg) {
    switch (msg.what) {
      case 12: {
        // The refetch reuses the existing token, so its reply passes the check in case 14.
        TaskManager.getLikedParks(requestToken);
        dialogManager.dismiss();
        break;
      }
      case 13: {
        Toast.makeText(MyApplication.getContext(), "取消收藏失败", Toast.LENGTH_SHORT).show();
        break;
      }
      case 14: {
        // On a mismatch the reply is dropped, the list is left as it is, and the dialog is not
        // dismissed.
        if (requestToken == msg.arg2) {
          JSONArray rspJson;
          try {
            rspJson = new JSONArray((String) msg.obj);
            List<LikedParkBean> likedParkBeanList = parseLikedParks(rspJson);
            likedParkAdapter.setItems(likedParkBeanList);
          } catch (JSONException e) {
            e.printStackTrace();
          }
          // The dialog is dismissed even when parsing fails, as long as the token matched.
          dialogManager.dismiss();
        }
        break;
      }
      case 15: {
        Toast.makeText(getApplicationContext(),
            "请求收藏列表失败",
            Toast.LENGTH_SHORT).show();
        dialogManager.dismiss();
        break;
      }
      case 22: {
        JSONObject msgJson = null;
        try {
          msgJson = new JSONObject((String) msg.obj);
          // getString throws if "order_id" is missing; the catch below then prints the trace and
          // nothing opens.
          String orderId = msgJson.getString("order_id");
          Intent intent = new Intent(this, ControlLockActivity.class);
          intent.putExtra("order_id", orderId);
          startActivity(intent);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        break;
      }
      case 23: {
        showErrorDialog(msg.arg2);
        break;
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home: {
        finish();
        break;
      }
      case R.id.action_refresh_favorite: {
        // Fetches again with the same token and shows the dialog, which a code 14 or 15 reply
        // dismisses.
        TaskManager.getLikedParks(requestToken);
        dialogManager.show();
        break;
      }
      default:
        return super.onOptionsItemSelected(item);
    }
    return true;
  }
  /**
   * The dialogs for 404 and 408 only inform the user. 407 offers to open OrderActivity. Any other
   * code gets the same dialog and action as 407.
   */
  private void showErrorDialog(int errorCode) {
    // 预约失败，弹出提示
    switch (errorCode) {
      case 404: {
        new MaterialDialog.Builder(this)
            .title("无可用停车位")
            .content("该停车场现无可用停车位，等待或查看其他停车场")
            .positiveText("确定")
            .negativeText("取消")
            .callback(new MaterialDialog.ButtonCallback() {
              @Override
              public void onPositive(MaterialDialog dialog) {}
            }).show();
        break;
      }
      case 407: {
        new MaterialDialog.Builder(this)
            .title("有未完成订单")
            .content("存在未完成订单，无法继续预订，去完成订单？")
            .positiveText("查看")
            .negativeText("取消")
            .callback(new MaterialDialog.ButtonCallback() {
              @Override
              public void onPositive(MaterialDialog dialog) {
                // The Intent is built with the application context but started from this activity.
                startActivity(new Intent(getApplicationContext(), OrderActivity.class));
              }
            })
            .show();
        break;
      }
      case 408: {
        new MaterialDialog.Builder(this)
            .title("超过取消次数")
            .content("今天已经取消三次，无法预约！")
            .positiveText("确定")
            .negativeText("取消")
            .callback(new MaterialDialog.ButtonCallback() {
              @Override
              public void onPositive(MaterialDialog dialog) {}
            }).show();
        break;
      }
      default: {
        new MaterialDialog.Builder(this)
            .title("有未完成订单")
            .content("存在未完成订单，无法继续预订，去完成订单？")
            .positiveText("查看")
            .negativeText("取消")
            .callback(new MaterialDialog.ButtonCallback() {
              @Override
              public void onPositive(MaterialDialog dialog) {
                startActivity(new Intent(getApplicationContext(), OrderActivity.class));
              }})
            .show();
        break;
      }
    }
  }
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.ac_favorite, menu);
    // The menu defined in ac_favorite supplies action_refresh_favorite, which is handled in
    // onOptionsItemSelected.
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("FavoriteActivity");
    MobclickAgent.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("FavoriteActivity");
    MobclickAgent.onPause(this);
  }
}
