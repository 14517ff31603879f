/*
 * Looks up the personal-information screen's views by id inside a root view and stores the avatar
 * image and five text views into the activity's fields. It routes clicks from the avatar and seven
 * row layouts to the activity's single onViewClicked(View) handler. The views that carry listeners
 * are kept in this object's own fields so that unbind can detach them later. unbind may run once,
 * and afterwards the activity's bound fields are null.
 */
package com.telnetec.wyshop.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnetec.wyshop.R;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private PersonalInformationActivity target;

  private View ivAvatarView;

  private View llAvatarView;

  private View llNickNameView;

  private View llSexView;

  private View llBrithdayView;

  private View llSignatureView;

  private View llManagementAddressView;

  private View llRealNameView;

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click target, so it is found once and then cast instead of
    // being looked up twice. findRequiredView throws when the id is absent, and the quoted
    // description names the field and method in the message.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    ivAvatarView = view;
    // One handler serves every row, and the activity tells the rows apart by the clicked view
    // passed as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvBrithday = Utils.findRequiredViewAsType(source, R.id.tv_brithday, "field 'mTvBrithday'", TextView.class);
    target.mTvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'mTvSignature'", TextView.class);
    target.realNameState = Utils.findRequiredViewAsType(source, R.id.real_name_state, "field 'realNameState'", TextView.class);
    // The row layouts are click targets only, so no activity field receives them and their
    // references live only here.
    view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'onViewClicked'");
    llAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nick_name, "method 'onViewClicked'");
    llNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'onViewClicked'");
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_brithday, "method 'onViewClicked'");
    llBrithdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_signature, "method 'onViewClicked'");
    llSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_management_address, "method 'onViewClicked'");
    llManagementAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_real_name, "method 'onViewClicked'");
    llRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer refers to the torn-down view hierarchy.
    target.mIvAvatar = null;
    target.mTvNickName = null;
    target.mTvSex = null;
    target.mTvBrithday = null;
    target.mTvSignature = null;
    target.realNameState = null;

    // Each listener is detached before its reference is dropped, which relies on the constructor
    // having set every one of these fields.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    llAvatarView.setOnClickListener(null);
    llAvatarView = null;
    llNickNameView.setOnClickListener(null);
    llNickNameView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    llBrithdayView.setOnClickListener(null);
    llBrithdayView = null;
    llSignatureView.setOnClickListener(null);
    llSignatureView = null;
    llManagementAddressView.setOnClickListener(null);
    llManagementAddressView = null;
    llRealNameView.setOnClickListener(null);
    llRealNameView = null;
  }
}
