/*
 * Abstract base binding for the ID card recognition layout. It holds an included title binding and
 * a scan view of the imported OCR type, both assigned once in the constructor, plus a bindable
 * view model that the subclass sets.
 */
package com.galnotia.master.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galnotia.master.authentication.IDCardIdentifyViewModel;
import com.netease.nis.ocr.OcrScanView;

public abstract class ActivityIdCardRecognitionBinding extends ViewDataBinding {
    /**
     * This is a binding for an included layout, not a view. The subclass forwards invalidation and
     * lifecycle to it.
     */
    @NonNull
    public final TitleCommonBinding titleCommon;
    @NonNull
    public final OcrScanView scanView;

    @Bindable
    protected IDCardIdentifyViewModel mViewModel;

    /**
     * Arguments are stored in the same-named fields, so the subclass must pass them in this order.
     */
    protected ActivityIdCardRecognitionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleCommonBinding titleCommon
        , OcrScanView scanView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleCommon = titleCommon;
        this.scanView = scanView;
    }

    public abstract void setViewModel(@Nullable IDCardIdentifyViewModel viewModel);
}
