/*
 * Concrete pop_subject binding that drives the two check icons from the personalChecked
 * ObservableBoolean. setPersonalChecked registers the observable as local field 0, sets dirty bit
 * 0x1 and requests a rebind. Later changes inside the observable reach onFieldChange, which sets
 * the same bit. executeBindings copies and clears the flags under the lock, reads the boolean
 * once, and shows exactly one check icon, personal when true and institution otherwise. Bit 0x2 is
 * set by invalidateAll so a full refresh runs even if the variable never changed.
 */
package com.ralbevex.eConnect.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralbevex.eConnect.BR;
import com.ralbevex.eConnect.R;

public class PopSubjectBindingImpl extends PopSubjectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 9 map plain ids; slots 1 and 2, the two check icons, have no entry here
        // because they carry binding expressions and are found through their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sub_personal_ly, 3);
        sViewsWithIds.put(R.id.sub_personal_img, 4);
        sViewsWithIds.put(R.id.sub_personal_tv, 5);
        sViewsWithIds.put(R.id.sub_institution_ly, 6);
        sViewsWithIds.put(R.id.sub_institution_img, 7);
        sViewsWithIds.put(R.id.sub_institution_tv, 8);
        sViewsWithIds.put(R.id.sub_confirm_btn, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopSubjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, the two tagged check icons and the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PopSubjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the observed personalChecked. Slot 1 is the personal check icon and
        // slot 2 the institution one; swapping them would invert which icon shows.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the layout tags that were used to locate the check icons.
        this.institutionCheckIcon.setTag(null);
        this.personalCheckIcon.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings applies visibility even with personalChecked
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.personalChecked is accepted; any other id returns false without storing
        // anything.
        boolean variableSet = true;
        // 4 is the binding id of personalChecked
        if (BR.personalChecked == variableId) {
            // The cast throws ClassCastException if a non-null value of another type is passed for
            // this id.
            setPersonalChecked((androidx.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPersonalChecked(@Nullable androidx.databinding.ObservableBoolean PersonalChecked) {
        // Registers the new observable as local field 0 before it is stored, so changes to it are
        // reported through onFieldChange; passing null leaves nothing observed.
        updateRegistration(0, PersonalChecked);
        this.personalChecked = PersonalChecked;
        synchronized(this) {
            // Bit 0x1 means the variable itself changed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of this binding that personalChecked changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed object, so any other id falls through to
                // false.
                return onChangePersonalChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePersonalChecked(androidx.databinding.ObservableBoolean PersonalChecked, int fieldId) {
        // A fieldId of 0 means the whole observable changed, which is how an ObservableBoolean
        // reports set(); returning true tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock so a change arriving during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean personalChecked = this.personalChecked;
        // Both visibilities default to 0, but they are only used when a 0x3 bit is set, and that
        // block always assigns them.
        int personalCheckedPersonalVisibleViewGONE = 0;
        int personalCheckedInstitutionVisibleViewGONE = 0;
        boolean personalCheckedGet = false;

        // Mask 0x3 covers a changed variable (0x1) and invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null observable leaves personalCheckedGet false, so the institution icon shows
                // and the personal icon is hidden.
                if (personalChecked != null) {
                    // read personalChecked.get()
                    personalCheckedGet = personalChecked.get();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Records which result branch was taken in the local copy of the flags.
                if(personalCheckedGet) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read personalChecked.get() ? View.VISIBLE : View.GONE
                personalCheckedPersonalVisibleViewGONE = (personalCheckedGet) ? View.VISIBLE : View.GONE;
                // read personalChecked.get() ? View.GONE : View.VISIBLE
                personalCheckedInstitutionVisibleViewGONE = (personalCheckedGet) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Views are only touched when a relevant bit was dirty, so a pass with only unrelated
            // bits leaves visibility unchanged.
            this.institutionCheckIcon.setVisibility(personalCheckedInstitutionVisibleViewGONE);
            this.personalCheckIcon.setVisibility(personalCheckedPersonalVisibleViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
