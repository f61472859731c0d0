/*
 * Holds one RecyclerView as a final field set by the subclass constructor, plus a protected view
 * model slot filled through setViewModel.
 */
package com.galnotia.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galnotia.master.study.StudyClassRoomTrainViewModel;

public abstract class FragmentStudyClassroomTrainBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Written only by the subclass setter; nothing here reads it.
     */
    @Bindable
    protected StudyClassRoomTrainViewModel mViewModel;

    protected FragmentStudyClassroomTrainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Nullable, so passing null clears the model.
     */
    public abstract void setViewModel(@Nullable StudyClassRoomTrainViewModel viewModel);
}
