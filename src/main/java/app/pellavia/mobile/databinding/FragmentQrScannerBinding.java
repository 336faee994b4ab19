/*
 * Binds fragment_qr_scanner to a description TextView and a CodeScannerView. inflate creates the
 * tree with no parent and calls bind. bind finds the two views in order, casts the root to
 * ConstraintLayout and builds the binding.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.pellavia.mobile.R;

import com.budiyev.android.codescanner.CodeScannerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentQrScannerBinding implements ViewBinding {
    private final ConstraintLayout rootView;


    @NonNull
    public final TextView description;

    @NonNull
    public final CodeScannerView scannerView;

    /**
     * The text view comes first, then the scanner, with the root last.
     */
    public FragmentQrScannerBinding(@NonNull TextView textView, @NonNull CodeScannerView codeScannerView, ConstraintLayout rootViewParam) {
        this.rootView = rootViewParam;
        this.description = textView;
        this.scannerView = codeScannerView;
    }

    @NonNull
    public static FragmentQrScannerBinding bind(@NonNull View view) {
        // i is updated before each lookup so the exception names the missing one. For example,
        // without scanner_view the message names scanner_view.
        int i = R.id.description;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.description);
        if (textView != null) {
            i = R.id.scanner_view;
            // A view under scanner_view of another class throws ClassCastException here.
            CodeScannerView codeScannerView = (CodeScannerView) ViewBindings.findChildViewById(view, R.id.scanner_view);
            if (codeScannerView != null) {
                // The root view must be a ConstraintLayout
                ConstraintLayout rootView = (ConstraintLayout) view;
                return new FragmentQrScannerBinding(textView, codeScannerView, rootView);
            }
        }
        // Only reached when description or scanner_view was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentQrScannerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Unattached inflate; the caller places getRoot() in a container.
        return bind(layoutInflater.inflate(R.layout.fragment_qr_scanner, (ViewGroup) null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
