/*
 * Keeps the personal page's views in step with a PersonalVM. This covers which header shows, the
 * avatar, nickname and profile text, the VIP icon and label, and the click commands on the menu
 * rows. Changes are recorded in mDirtyFlags: 0x1 when the watched userInfo field changes, 0x2 when
 * a new view model is set, and 0x4 from invalidateAll. Each path sets its bit and requests a
 * rebind. executeBindings then takes and clears the flags under the object's lock. It recomputes
 * every user-derived value when any of the three bits is set, but re-binds commands only for 0x2
 * or 0x4.
 */
package com.ralbevex.eConnect.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;
import com.ralbevex.eConnect.module.repository.local.bean.UserInfo;
import com.ralbevex.eConnect.pages.index.vm.PersonalVM;
import com.ralbevex.eConnect.utils.AppUtils;
import com.ralbevex.module.base.model.binding.viewadapter.view.ViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import command.BindingCommand;

import image.ImageLoader;

public class FragmentPersonalBindingImpl extends FragmentPersonalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 16);
        sViewsWithIds.put(R.id.layout_header, 17);
        sViewsWithIds.put(R.id.personal_header_unlogin, 18);
        sViewsWithIds.put(R.id.personal_ins, 19);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final View mboundView10;
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 0x4
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentPersonalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 20-slot array: tagged views take slots 0 to 15 and id-mapped views
        // take 16 to 19. The private constructor then casts each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentPersonalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched observables: the userInfo field, registered as local
        // field 0.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[17]
                , (ConstraintLayout) bindings[8]
                , (LinearLayout) bindings[13]
                , (ImageView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[7]
                , (CircleImageView) bindings[2]
                , (CircleImageView) bindings[18]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[11]
                , (View) bindings[16]
        );
        // Each tagged view has its tag cleared once located, and setRootTag links the root view
        // back to this binding.
        this.unloginHeader.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.vipPanel.setTag(null);
        this.vipIcon.setTag(null);
        this.vipLabel.setTag(null);
        this.profileText.setTag(null);
        this.menuItemOne.setTag(null);
        this.menuItemTwo.setTag(null);
        this.avatarImage.setTag(null);
        this.menuItemThree.setTag(null);
        this.loginPanel.setTag(null);
        this.nickname.setTag(null);
        this.menuItemFour.setTag(null);
        this.menuItemFive.setTag(null);
        this.setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all views and attaches all
        // commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending bits. 0x4 alone still passes both the
            // 0x7 and the 0x6 tests in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the flags' starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 8 is the id of the "viewModel" variable
        if (BR.viewModel == variableId) {
            // A null variable is accepted. The next pass then treats the user as absent and hands
            // null commands to every clickable view.
            setViewModel((PersonalVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PersonalVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read the commands as well as the user info.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the only one registered, by updateRegistration in
                // executeBindings, so any other id returns false.
                return onChangeViewModelUserInfo((ObservableField<UserInfo>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelUserInfo(ObservableField<UserInfo> ViewModelUserInfo, int fieldId) {
        // Field id 0 is the whole-value change an ObservableField reports when set. Returning true
        // lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing inside the lock means a change that lands during this pass sets
            // a fresh bit and causes another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PersonalVM viewModel = this.mViewModel;
        String userProfile = null;
        BindingCommand<Void> viewModelCertificateCommand = null;
        BindingCommand<Void> viewModelSpecialtyCommand = null;
        BindingCommand<Void> viewModelAccountCommand = null;
        BindingCommand<Void> viewModelLoginCommand = null;
        BindingCommand<Void> viewModelSuggestionCommand = null;
        BindingCommand<Void> viewModelDetailCommand = null;
        BindingCommand<Void> viewModelSettingCommand = null;
        BindingCommand<Void> viewModelCollectionCommand = null;
        String roleId = null;
        String name = null;
        String avatarUrl = null;
        Drawable vipDrawable = null;
        boolean roleIdIsOne = false;
        int unloginHeaderVisible = 0;
        int loggedInHeaderVisible = 0;
        int vipLabelVisible = 0;
        long userInfoDirty = dirtyFlags & 0x7L;

        if (userInfoDirty != 0) {
            // After a userInfo-only change (0x1), the commands stay null here and are not applied,
            // because the 0x6 block at the end is skipped.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                viewModelSpecialtyCommand = viewModel.specialtyCommand;
                viewModelCertificateCommand = viewModel.certificateCommand;
                viewModelSettingCommand = viewModel.settingCommand;
                viewModelCollectionCommand = viewModel.collectionCommand;
                viewModelSuggestionCommand = viewModel.suggestionCommand;
                viewModelAccountCommand = viewModel.accountCommand;
                viewModelLoginCommand = viewModel.loginCommand;
                viewModelDetailCommand = viewModel.detailCommand;
            }

            // read viewModel.userInfo
            ObservableField<UserInfo> viewModelUserInfo = (viewModel != null) ? viewModel.userInfo : null;
            // Re-registering on each pass moves the watch to the current view model's field. Later
            // sets on userInfo then come back through onFieldChange.
            updateRegistration(0, viewModelUserInfo);
            // A null view model, a null field or an empty field all leave userInfo null, which the
            // code below treats as logged out.
            UserInfo userInfo = (viewModelUserInfo != null) ? viewModelUserInfo.get() : null;

            String logoPath = null;
            String appraisalStatus = null;
            if (userInfo != null) {
                userProfile = userInfo.getUserProfile();
                logoPath = userInfo.getLogoPath();
                roleId = userInfo.getRoleId();
                name = userInfo.getName();
                appraisalStatus = userInfo.getAppraisalStatus();
            }
            boolean userInfoIsNull = userInfo == null;
            boolean userInfoNotNull = userInfo != null;
            if (userInfoDirty != 0) {
                dirtyFlags |= userInfoIsNull ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= userInfoNotNull ? 0x4000L : 0x2000L;
            }

            // Built from a fixed prefix plus logoPath. When userInfo is null, Java's string
            // concatenation turns the null logoPath into the text null.
            avatarUrl = "https://cdn.example/community/userLogoImg/img/min/" + logoPath;
            roleIdIsOne = AppUtils.isSameUrl("1", roleId);
            boolean appraisalStatusIsThree = AppUtils.isSameUrl("3", appraisalStatus);
            // The two headers are exclusive: with no user, unloginHeader is VISIBLE and
            // mboundView1 is GONE, and the reverse once userInfo is present.
            unloginHeaderVisible = userInfoIsNull ? View.VISIBLE : View.GONE;
            loggedInHeaderVisible = userInfoNotNull ? View.VISIBLE : View.GONE;
            // Bit 0x800 records that the role id did not match "1", and it is what enables the
            // role "2" comparison after this block.
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= roleIdIsOne ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= appraisalStatusIsThree ? (0x10L | 0x40L) : (0x8L | 0x20L);
            }
            // Appraisal status "3" hides the label and loads ic_vip. Any other status shows the
            // label with ic_vip_off.
            vipLabelVisible = appraisalStatusIsThree ? View.GONE : View.VISIBLE;
            if (appraisalStatusIsThree) {
                vipDrawable = AppCompatResources.getDrawable(vipIcon.getContext(), R.drawable.ic_vip);
            } else {
                vipDrawable = AppCompatResources.getDrawable(vipIcon.getContext(), R.drawable.ic_vip_off);
            }
        }

        // role "2" is only checked when role "1" did not match
        boolean roleIdIsOneOrTwo = (dirtyFlags & 0x800L) != 0 ? AppUtils.isSameUrl("2", roleId) : false;
        long roleDirty = dirtyFlags & 0x7L;
        int specialistVisible;
        if (roleDirty != 0) {
            // Example: role "1" sets true here without the "2" test, and role "2" leaves 0x800 set
            // so the test above gives true. Role "5" gives false, so specialistVisible is GONE.
            if (roleIdIsOne) {
                roleIdIsOneOrTwo = true;
            }
            if (roleDirty != 0) {
                dirtyFlags |= roleIdIsOneOrTwo ? 0x100L : 0x80L;
            }
            specialistVisible = roleIdIsOneOrTwo ? View.VISIBLE : View.GONE;
        } else {
            // Reached only when no bit in 0x7 is set, and then the view block below is skipped, so
            // this zero is never applied.
            specialistVisible = 0;
        }

        // Views are updated on every pass with any bit in 0x7, so a userInfo change alone
        // refreshes headers, texts, avatar and VIP state.
        if ((dirtyFlags & 0x7L) != 0) {
            this.unloginHeader.setVisibility(unloginHeaderVisible);
            this.mboundView1.setVisibility(loggedInHeaderVisible);
            this.mboundView10.setVisibility(specialistVisible);
            ImageViewBindingAdapter.setImageDrawable(this.vipIcon, vipDrawable);
            this.vipLabel.setVisibility(vipLabelVisible);
            TextViewBindingAdapter.setText(this.profileText, userProfile);
            ImageLoader.loadImage(this.avatarImage, avatarUrl, AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.personal_head_empty));
            // loginPanel and mboundView10 share specialistVisible, so both appear only for role
            // "1" or "2".
            this.loginPanel.setVisibility(specialistVisible);
            TextViewBindingAdapter.setText(this.nickname, name);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Both headers get the same loginCommand. With a null view model, every bindCommand
            // call below receives a null command.
            ViewBindingAdapter.bindCommand(this.unloginHeader, viewModelLoginCommand, false);
            ViewBindingAdapter.bindCommand(this.mboundView1, viewModelLoginCommand, false);
            ViewBindingAdapter.bindCommand(this.vipPanel, viewModelAccountCommand, false);
            ViewBindingAdapter.bindCommand(this.vipIcon, viewModelSpecialtyCommand, false);
            ViewBindingAdapter.bindCommand(this.vipLabel, viewModelSpecialtyCommand, false);
            ViewBindingAdapter.bindCommand(this.menuItemOne, viewModelCollectionCommand, false);
            ViewBindingAdapter.bindCommand(this.menuItemTwo, viewModelDetailCommand, false);
            ViewBindingAdapter.bindCommand(this.menuItemThree, viewModelSuggestionCommand, false);
            ViewBindingAdapter.bindCommand(this.menuItemFour, viewModelSettingCommand, false);
            ViewBindingAdapter.bindCommand(this.menuItemFive, viewModelCertificateCommand, false);
        }
    }
}
