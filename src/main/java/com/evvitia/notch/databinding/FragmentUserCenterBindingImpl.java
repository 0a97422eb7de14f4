/*
 * Keeps the user-center screen's views in step with a UserCenterViewModel: it shows the current
 * user's avatar, nickname, description and phone, shows whether WeChat, Weibo and QQ are bound,
 * and forwards taps on seven views to the view model. Pending work is kept as bits in mDirtyFlags.
 * invalidateAll sets 0x4, setViewModel ORs in 0x2, and a change of the observed user LiveData ORs
 * in 0x1, each followed by a rebind request. executeBindings then reads and clears the bits under
 * the same lock and updates only what they cover. The click listeners are built once in the
 * constructor and attached on the first full pass, and at tap time they look up whichever view
 * model is set.
 */
package com.evvitia.notch.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.evvitia.notch.R;

/**
 * Implements the Listener interface so the seven click listeners built in the constructor, each
 * created with this binding and a source id, lead back to _internalCallbackOnClick.
 */
public class FragmentUserCenterBindingImpl extends FragmentUserCenterBinding implements com.evvitia.notch.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared, so this stays null when passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 10 to 28 of the bindings array for views reached only by id;
        // slots 0 to 9 hold the root and the nine views that get bound values or listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleNick, 10);
        sViewsWithIds.put(R.id.icNick, 11);
        sViewsWithIds.put(R.id.lineNick, 12);
        sViewsWithIds.put(R.id.titleDes, 13);
        sViewsWithIds.put(R.id.icDes, 14);
        sViewsWithIds.put(R.id.lineDes, 15);
        sViewsWithIds.put(R.id.titlePhone, 16);
        sViewsWithIds.put(R.id.icPhone, 17);
        sViewsWithIds.put(R.id.linePhone, 18);
        sViewsWithIds.put(R.id.subtitleSocial, 19);
        sViewsWithIds.put(R.id.titleWechat, 20);
        sViewsWithIds.put(R.id.icWechat, 21);
        sViewsWithIds.put(R.id.lineWechat, 22);
        sViewsWithIds.put(R.id.titleWeibo, 23);
        sViewsWithIds.put(R.id.icWeibo, 24);
        sViewsWithIds.put(R.id.lineWeibo, 25);
        sViewsWithIds.put(R.id.titleQQ, 26);
        sViewsWithIds.put(R.id.icQQ, 27);
        sViewsWithIds.put(R.id.lineQQ, 28);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    @Nullable
    private final android.view.View.OnClickListener mCallback90;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final android.view.View.OnClickListener mCallback91;
    @Nullable
    private final android.view.View.OnClickListener mCallback89;
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    @Nullable
    private final android.view.View.OnClickListener mCallback93;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 29-slot array, indices 0 to 28, using sViewsWithIds for
     * the id-only views, then passes the array to the private constructor.
     */
    public FragmentUserCenterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentUserCenterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields; the only one, id 0, is the user LiveData
        // registered in executeBindings. The slots below are read in the base constructor's
        // parameter order, not slot order, so moving a view in the layout needs the id map and
        // these indices to agree.
        super(bindingComponent, root, 1
            , (com.evvitia.notch.widget.CommonAppBar) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Mapping is finished, so the tags on the root and the bound views are reset before
        // setRootTag marks root with this binding.
        this.appBar.setTag(null);
        this.avatar.setTag(null);
        this.des.setTag(null);
        this.login.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nick.setTag(null);
        this.phone.setTag(null);
        this.qq.setTag(null);
        this.wechat.setTag(null);
        this.weibo.setTag(null);
        // Records this binding on the root view so the view can later be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback94 = new com.evvitia.notch.generated.callback.OnClickListener(this, 7);
        // Each listener holds this binding and a source id from 1 to 7 that selects one case in
        // _internalCallbackOnClick. The views they are attached to are chosen in executeBindings.
        mCallback90 = new com.evvitia.notch.generated.callback.OnClickListener(this, 3);
        mCallback88 = new com.evvitia.notch.generated.callback.OnClickListener(this, 1);
        mCallback91 = new com.evvitia.notch.generated.callback.OnClickListener(this, 4);
        mCallback89 = new com.evvitia.notch.generated.callback.OnClickListener(this, 2);
        mCallback92 = new com.evvitia.notch.generated.callback.OnClickListener(this, 5);
        mCallback93 = new com.evvitia.notch.generated.callback.OnClickListener(this, 6);
        // Replaces the initial -1 with 0x4 alone. Since 0x4 also falls inside the 0x7 mask, the
        // first pass runs both the fixed setup and every user-derived update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so pending 0x1 and 0x2 bits are dropped; nothing is lost,
        // because 0x4 by itself already triggers every update in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts, including the -1 a new instance starts with. The read uses the same
        // lock as the setters and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 16, the viewModel, is accepted. setVariable(16, vm) stores vm and
        // returns true; any other id changes nothing and returns false. A value of the wrong type
        // for id 16 fails at the cast with ClassCastException.
        boolean variableSet = true;
        // 16 is the id of the viewModel variable
        if (16 == variableId) {
            setViewModel((com.evvitia.notch.ui.usercenter.UserCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evvitia.notch.ui.usercenter.UserCenterViewModel ViewModel) {
        // The field is written outside the lock. The 0x2 bit set under the lock is what makes the
        // next pass re-read viewModel.getUser() and re-register its LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that its own viewModel property, id 16, changed, then
        // asks for a rebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed field changes. Local field 0, the user LiveData, is the only one
        // handled; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((android.arch.lifecycle.LiveData<com.evvitia.notch.model.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUser(android.arch.lifecycle.LiveData<com.evvitia.notch.model.User> ViewModelUser, int fieldId) {
        // Only fieldId 0 marks the user dirty with 0x1 and reports the change as handled; any
        // other id sets nothing and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits in one locked step. A change that arrives while the views
        // are being updated then sets fresh bits and is picked up by a later pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand whenever there is no view model, no LiveData or no current user:
        // strings stay null, the three social states stay false, and the phone counts as not
        // empty.
        java.lang.String viewModelUserAvatar = null;
        java.lang.String viewModelUserPhone = null;
        boolean viewModelUserIsWechatStatus = false;
        java.lang.String viewModelUserDescription = null;
        boolean viewModelUserIsWeiboStatus = false;
        com.evvitia.notch.model.User viewModelUserGetValue = null;
        boolean viewModelUserPhoneIsEmpty = false;
        java.lang.String viewModelUserIsWeiboStatusViewAndroidStringNot_bindedViewAndroidStringBinded = null;
        com.evvitia.notch.ui.usercenter.UserCenterViewModel viewModel = mViewModel;
        java.lang.String viewModelUserName = null;
        boolean viewModelUserIsQqStatus = false;
        android.arch.lifecycle.LiveData<com.evvitia.notch.model.User> viewModelUser = null;
        java.lang.String viewModelUserIsQqStatusViewAndroidStringNot_bindedViewAndroidStringBinded = null;
        java.lang.String viewModelUserIsWechatStatusViewAndroidStringNot_bindedViewAndroidStringBinded = null;
        java.lang.String viewModelUserPhoneViewAndroidStringNot_bindedViewModelUserPhone = null;
        int viewModelUserIsWeiboStatusViewColorBlack_21ViewColorGray_b1 = 0;
        int viewModelUserIsQqStatusViewColorBlack_21ViewColorGray_b1 = 0;
        int viewModelUserIsWechatStatusViewColorBlack_21ViewColorGray_b1 = 0;

        // Any of the three bits re-reads the whole user: 0x1 means the user changed, 0x2 means the
        // view model was set, and 0x4 means a full reset. Every view updated below depends on that
        // user.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.getUser();
                }
                // Registers local field 0 against whatever LiveData was just read, so after a view
                // model switch, changes come from the new view model's user.
                updateLiveDataRegistration(0, viewModelUser);


                if (viewModelUser != null) {
                    // read viewModel.user.getValue()
                    viewModelUserGetValue = viewModelUser.getValue();
                }


                // With a null user every value keeps its default. The social rows then show the
                // not-bound text in gray, while nick, description and avatar receive null.
                if (viewModelUserGetValue != null) {
                    // read viewModel.user.getValue().weiboStatus
                    viewModelUserIsWeiboStatus = viewModelUserGetValue.getWeiboStatus();
                    // read viewModel.user.getValue().username
                    viewModelUserName = viewModelUserGetValue.getUsername();
                    // read viewModel.user.getValue().phone
                    viewModelUserPhone = viewModelUserGetValue.getPhone();
                    // read viewModel.user.getValue().facePic
                    viewModelUserAvatar = viewModelUserGetValue.getFacePic();
                    // read viewModel.user.getValue().description
                    viewModelUserDescription = viewModelUserGetValue.getDescription();
                    // read viewModel.user.getValue().qqStatus
                    viewModelUserIsQqStatus = viewModelUserGetValue.getQqStatus();
                    // read viewModel.user.getValue().wechatStatus
                    viewModelUserIsWechatStatus = viewModelUserGetValue.getWechatStatus();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUserIsWeiboStatus) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUserIsQqStatus) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUserIsWechatStatus) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
            }


                // read viewModel.user.getValue().weiboStatus ? @color/black_21 : @color/gray_b1
                viewModelUserIsWeiboStatusViewColorBlack_21ViewColorGray_b1 = ((viewModelUserIsWeiboStatus) ? (getColorFromResource(weibo, R.color.black_21)) : (getColorFromResource(weibo, R.color.gray_b1)));
                // read viewModel.user.getValue().weiboStatus ? @string/binded : @string/not_binded
                viewModelUserIsWeiboStatusViewAndroidStringNot_bindedViewAndroidStringBinded = ((viewModelUserIsWeiboStatus) ? (weibo.getResources().getString(R.string.binded)) : (weibo.getResources().getString(R.string.not_binded)));
                // read viewModel.user.getValue().qqStatus ? @color/black_21 : @color/gray_b1
                viewModelUserIsQqStatusViewColorBlack_21ViewColorGray_b1 = ((viewModelUserIsQqStatus) ? (getColorFromResource(qq, R.color.black_21)) : (getColorFromResource(qq, R.color.gray_b1)));
                // read viewModel.user.getValue().qqStatus ? @string/binded : @string/not_binded
                viewModelUserIsQqStatusViewAndroidStringNot_bindedViewAndroidStringBinded = ((viewModelUserIsQqStatus) ? (qq.getResources().getString(R.string.binded)) : (qq.getResources().getString(R.string.not_binded)));
                // read viewModel.user.getValue().wechatStatus ? @color/black_21 : @color/gray_b1
                viewModelUserIsWechatStatusViewColorBlack_21ViewColorGray_b1 = ((viewModelUserIsWechatStatus) ? (getColorFromResource(wechat, R.color.black_21)) : (getColorFromResource(wechat, R.color.gray_b1)));
                // read viewModel.user.getValue().wechatStatus ? @string/binded : @string/not_binded
                viewModelUserIsWechatStatusViewAndroidStringNot_bindedViewAndroidStringBinded = ((viewModelUserIsWechatStatus) ? (wechat.getResources().getString(R.string.binded)) : (wechat.getResources().getString(R.string.not_binded)));
                // isEmpty is only called on a non-null phone. A phone of "" gives true and the
                // not_binded string; "123" gives false and shows 123. A null phone leaves the flag
                // false, so the text set later is null rather than not_binded.
                if (viewModelUserPhone != null) {
                    // read viewModel.user.getValue().phone.empty
                    viewModelUserPhoneIsEmpty = viewModelUserPhone.isEmpty();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUserPhoneIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // The phone text is chosen under the same 0x7 mask as the block above, so it is computed
        // in exactly the passes that refreshed the values it reads.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.user.getValue().phone.empty ? @string/not_binded : viewModel.user.getValue().phone
                viewModelUserPhoneViewAndroidStringNot_bindedViewModelUserPhone = ((viewModelUserPhoneIsEmpty) ? (phone.getResources().getString(R.string.not_binded)) : (viewModelUserPhone));
        }
        // Runs only on a full reset (0x4). A user change (0x1) or a new view model (0x2) alone
        // leaves the app bar and listeners as they are; the listeners read mViewModel at tap time,
        // so they still reach a newly set model.
        if ((dirtyFlags & 0x4L) != 0) {

            this.appBar.setLeftVisible(true);
            this.appBar.setRightVisible(false);
            this.appBar.setTitle(this.appBar.getResources().getString(R.string.personal_center));
            this.appBar.setTitleVisible(true);
            // Listener ids by view: nick 1, des 2, phone 3, wechat 4, weibo 5, qq 6, and login 7,
            // whose case calls onLogoutClick.
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.des, mCallback89);
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.login, mCallback94);
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.nick, mCallback88);
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.phone, mCallback90);
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.qq, mCallback93);
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.wechat, mCallback91);
            com.evvitia.notch.utilities.DataBindingAdapter.bindOnClickListener2View(this.weibo, mCallback92);
        }
        // Writes every user-derived value together. With no user this puts null text in des, nick
        // and phone, and the gray not-bound label in the three social rows. The avatar call still
        // gets the placeholder drawable, with a null final argument.
        if ((dirtyFlags & 0x7L) != 0) {

            com.evvitia.notch.utilities.DataBindingAdapter.bindAvatarUrl2ImageView(this.avatar, viewModelUserAvatar, getDrawableFromResource(this.avatar, R.drawable.ic_placeholder_avatar), (java.lang.Boolean) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.des, viewModelUserDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nick, viewModelUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phone, viewModelUserPhoneViewAndroidStringNot_bindedViewModelUserPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.qq, viewModelUserIsQqStatusViewAndroidStringNot_bindedViewAndroidStringBinded);
            this.qq.setTextColor(viewModelUserIsQqStatusViewColorBlack_21ViewColorGray_b1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.wechat, viewModelUserIsWechatStatusViewAndroidStringNot_bindedViewAndroidStringBinded);
            this.wechat.setTextColor(viewModelUserIsWechatStatusViewColorBlack_21ViewColorGray_b1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.weibo, viewModelUserIsWeiboStatusViewAndroidStringNot_bindedViewAndroidStringBinded);
            this.weibo.setTextColor(viewModelUserIsWeiboStatusViewColorBlack_21ViewColorGray_b1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor. Each case reads mViewModel
        // at tap time and does nothing when it is null, so a tap before setViewModel, or after it
        // was set to null, is dropped.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.evvitia.notch.ui.usercenter.UserCenterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNickClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel
                com.evvitia.notch.ui.usercenter.UserCenterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDesClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel
                com.evvitia.notch.ui.usercenter.UserCenterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onPhoneClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewModel
                com.evvitia.notch.ui.usercenter.UserCenterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onWechatClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // viewModel
                com.evvitia.notch.ui.usercenter.UserCenterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onWeiboClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // viewModel
                com.evvitia.notch.ui.usercenter.UserCenterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onQQClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // viewModel
                com.evvitia.notch.ui.usercenter.UserCenterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Reached from the login view's listener, id 7.
                    viewModel.onLogoutClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
