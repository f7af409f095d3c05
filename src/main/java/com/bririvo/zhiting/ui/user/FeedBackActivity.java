/*
 * Collects feedback text and sends it from a menu action. The post action sends the text through
 * TaskManager.feedback only when it is not empty. refresh then handles code 34 by thanking the
 * user and closing the screen, and code 35 by showing an error toast while the screen stays open
 * with the text kept.
 */
package com.bririvo.zhiting.ui.user;

import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.bririvo.zhiting.R;
import com.bririvo.zhiting.net.TaskManager;
import com.bririvo.zhiting.ui.base.BaseActivity;

public class FeedBackActivity extends BaseActivity {

  private EditText feedbackInput;
  private String feedbackContent;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
    init();
  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("FeedBackActivity");
    MobclickAgent.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("FeedBackActivity");
    MobclickAgent.onPause(this);
  }

  @Override
  public void initView() {
    setContentView(R.layout.ac_feedback);
    feedbackInput = (EditText) findViewById(R.id.edtxt_feedback_comment);
  }

  @Override
  public void init() {
    // Starts empty and is overwritten from the input each time the post action is chosen.
    feedbackContent = "";
  }

  @Override
  public void refresh(Message msg) {
    switch (msg.what) {
      case 34: {
        Toast.makeText(this,
            "您的意见提交成功～", Toast.LENGTH_SHORT).show();
        finish();
        break;
      }
      case 35: {
        Toast.makeText(this, "出现错误",
            Toast.LENGTH_SHORT).show();
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home: {
        onBackPressed();
        break;
      }
      case R.id.action_feedback_post: {
        feedbackContent = feedbackInput.getText().toString();
        // Only length is checked, so text made only of spaces counts as feedback and is sent.
        if (feedbackContent.length() > 0) {
          // The screen stays open after sending. It closes only when refresh receives code 34, so
          // the post action can be chosen again while waiting.
          TaskManager.feedback(feedbackContent);
        } else {
          Toast.makeText(this, "请先输入反馈内容", Toast.LENGTH_SHORT).show();
        }
        break;
      }
      default:
        return super.onOptionsItemSelected(item);
    }
    return true;
  }
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.ac_feedback, menu);
    // Inflates ac_feedback, which supplies the action_feedback_post item handled above.
    return super.onCreateOptionsMenu(menu);
  }
}
