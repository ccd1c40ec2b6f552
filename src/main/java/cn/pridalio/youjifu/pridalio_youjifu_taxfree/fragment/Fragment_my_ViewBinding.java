package cn.pridalio.youjifu.pridalio_youjifu_taxfree.fragment;

import android.view.View;
import android.widget.TextView;
import cn.pridalio.youjifu.utilsorview.view.CircleImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.pridalio.youjifu.pridalio_youjifu_taxfree.R;

public class Fragment_my_ViewBinding<T extends Fragment_my> implements Unbinder {
  protected T target;

  private View rlMessageView;

  private View rlSettingView;

  private View rlUserDealsView;

  private View rlBanaceView;

  private View rlDebentureView;

  private View rlCreditView;

  private View rlBankCardView;

  private View rlMyAboutView;

  private View rlFeedbackView;

  public Fragment_my_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mIv_head = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'mIv_head'", CircleImageView.class);
    target.mTv_nick = finder.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTv_nick'", TextView.class);
    target.mTv_balance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTv_balance'", TextView.class);
    target.mTv_cardnum = finder.findRequiredViewAsType(source, R.id.tv_card_num, "field 'mTv_cardnum'", TextView.class);
    view = finder.findRequiredView(source, R.id.rl_message, "method 'click'");
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_setting, "method 'click'");
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_user_deals, "method 'click'");
    rlUserDealsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_banace, "method 'click'");
    rlBanaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_debenture, "method 'click'");
    rlDebentureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_credit, "method 'click'");
    rlCreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_bank_card, "method 'click'");
    rlBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_about, "method 'click'");
    rlMyAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_feedback, "method 'click'");
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIv_head = null;
    target.mTv_nick = null;
    target.mTv_balance = null;
    target.mTv_cardnum = null;

    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlUserDealsView.setOnClickListener(null);
    rlUserDealsView = null;
    rlBanaceView.setOnClickListener(null);
    rlBanaceView = null;
    rlDebentureView.setOnClickListener(null);
    rlDebentureView = null;
    rlCreditView.setOnClickListener(null);
    rlCreditView = null;
    rlBankCardView.setOnClickListener(null);
    rlBankCardView = null;
    rlMyAboutView.setOnClickListener(null);
    rlMyAboutView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;

    this.target = null;
  }
}
