/*
 * Shows the app version and checks for updates through the Umeng update agent. init turns off the
 * agent's automatic popup and registers a listener. Each press of the update button calls
 * forceUpdate, and its outcome is handled by that listener: status 0 opens the agent's update
 * dialog, and statuses 1 to 3 each show a toast. Any other status gives no feedback.
 */
package com.bririvo.zhiting.ui.user;

import android.os.Bundle;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.bririvo.zhiting.R;
import com.bririvo.zhiting.bean.app.MyApplication;
import com.bririvo.zhiting.ui.base.BaseActivity;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

  private TextView versionText;
  private Button updateButton;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
    init();
  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("AboutActivity");
    MobclickAgent.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("AboutActivity");
    MobclickAgent.onPause(this);
  }

  @Override
  public void initView() {
    // Here the layout is set inside initView rather than in onCreate, so initView must run before
    // any view lookup; onCreate calls it before init for that reason.
    setContentView(R.layout.ac_about);
    versionText = (TextView) findViewById(R.id.text_about_version);
    updateButton = (Button) findViewById(R.id.btn_about_update);
    updateButton.setOnClickListener(this);
  }

  @Override
  public void init() {
    // MyApplication.getAppVersion() is concatenated after "V", so a null version would show as
    // "Vnull".
    versionText.setText("V" + MyApplication.getAppVersion());
    UmengUpdateAgent.setUpdateAutoPopup(false);
    // The listener is set on the agent's static setter and refers to this activity for its toasts
    // and its dialog.
    UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
      @Override
      public void onUpdateReturned(int updateStatus, UpdateResponse updateResponse) {
        switch (updateStatus) {
          case 0: {   // has update
            UmengUpdateAgent.showUpdateDialog(AboutActivity.this, updateResponse);
            break;
          }
          case 1: {   // has no update
            Toast.makeText(AboutActivity.this, "已经是最新版本了",
                Toast.LENGTH_SHORT).show();
            break;
          }
          case 2: {   // none wifi
            Toast.makeText(AboutActivity.this, "没有wifi连接， 只在wifi下更新",
                Toast.LENGTH_SHORT).show();
            break;
          }
          case 3: {   // time out
            Toast.makeText(AboutActivity.this, "连接超时",
                Toast.LENGTH_SHORT).show();
            break;
          }
        }
      }
    });
  }

  @Override
  public void refresh(Message msg) {
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_about_update: {
        // Runs an update check on every press, using the application context. Its outcome reaches
        // the listener registered in init.
        UmengUpdateAgent.forceUpdate(getApplicationContext());
        break;
      }
    }
  }
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home: {
        // Home goes through onBackPressed and then returns true. Other items go to super.
        onBackPressed();
        break;
      }
      default: {
        return super.onOptionsItemSelected(item);
      }
    }
    return true;
  }
}
