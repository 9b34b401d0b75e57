/*
 * Donation screen: after views are bound it sets up the toolbar and, when no user is logged in,
 * shows a dialog offering login and hides the donate button and hint. Each payment card click
 * copies that service's account string to the clipboard, shows it next to a tip, then tries to
 * launch the payment app by package name. AndroidAnnotations binds the @ViewById fields and @Click
 * methods, and the listener classes in this package call the click methods, so views must be bound
 * before any of them run.
 */
package com.github.melreria.qrscanner.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.avos.avoscloud.AVUser;
import com.github.melreria.qrscanner.R;
import com.github.melreria.qrscanner.j.DateFormatter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 感谢页面
 */
@EActivity(R.layout.activity_donation)
public class DonationActivity extends BaseActivity {
  @ViewById
  Toolbar toolbar;
  @ViewById
  CardView alipayCard;
  @ViewById
  CardView paypalCard;
  @ViewById
  TextView donationTip;
  @ViewById
  Button donateButton;
  @ViewById
  TextView donateHint;

  @AfterViews
  public void setupToolbar() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    setTitle(getString(R.string.donation));
    // checkLogin has to run after view binding because it changes donateButton and donateHint.
    checkLogin();
  }

  private void checkLogin() {
    // With no logged-in user, the dialog's callback opens LoginActivity_ through
    // LoginRedirectListener, and the donate controls stay hidden for this screen instance.
    if (AVUser.getCurrentUser() == null) {
      showConfirmDialog(getString(R.string.tip), getString(R.string.before_donation),
          getString(R.string.confirm), getString(R.string.cancel), new LoginRedirectListener(this));
      donateButton.setVisibility(View.GONE);
      donateHint.setVisibility(View.GONE);
    }
  }

  @Click
  public void copyUsername() {
    String username = AVUser.getCurrentUser().getUsername();
    DateFormatter.copyText(username);
  }

  @Click
  public void donateByAlipay() {
    // The same account string is copied, shown and then the app opened; copying first leaves it on
    // the clipboard to paste in the payment app.
    copyToClipboard(this, getResources().getString(R.string.alipay_account));
    showDonationTip(getResources().getString(R.string.alipay_account));
    openAlipay();
  }

  @Click
  public void donateByPaypal() {
    copyToClipboard(this, getResources().getString(R.string.paypal_account));
    showDonationTip(getResources().getString(R.string.paypal_account));
    openPaypal();
  }

  /**
   * 复制内容到剪切板
   *
   * @param context context
   * @param content content
   */
  public static void copyToClipboard(Context context, String content) {
    // The content is trimmed before it is set as plain text, so leading or trailing spaces in the
    // resource never reach the clipboard; content must not be null.
    ClipboardManager cm = (ClipboardManager) context
        .getSystemService(Context.CLIPBOARD_SERVICE);
    cm.setText(content.trim());
  }

  private void showDonationTip(String account) {
    // An empty account leaves the tip view as it was; otherwise it becomes visible with text like
    // "ACCOUNT <tip>", the account, one space, then click_donation_tips.
    if (!TextUtils.isEmpty(account)) {
      String paypalTip = getResources().getString(R.string.click_donation_tips);
      donationTip.setVisibility(View.VISIBLE);
      donationTip.setText(new StringBuilder().append(account).append(" ").append(paypalTip).toString());
    }
  }

  /**
   * 打开支付宝
   */
  private void openAlipay() {
    Intent intent = new Intent();
    // The intent names only a target package, with no action or component, and NEW_TASK starts
    // that app in its own task.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setPackage("com.eg.android.AlipayGphone");
    // If the app is not installed, startActivity throws and the exception is only logged, so the
    // account is still copied and the tip still shown.
    try {
      startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 打开PayPal
   */
  private void openPaypal() {
    Intent intent = new Intent();
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setPackage("com.paypal.android.p2pmobile");
    // Same fallback as openAlipay: a missing app is logged and otherwise ignored.
    try {
      startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
