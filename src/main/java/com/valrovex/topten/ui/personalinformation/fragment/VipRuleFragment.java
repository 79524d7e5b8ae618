/*
 * Shows an HTML rule text, taken from the "ruleDesc" argument, in an X5WebView with enlarged text.
 * onCreateView only inflates the layout. onViewCreated finds the web view, sets the zoom, and
 * loads the HTML with a style that keeps images within the view's width.
 */
package com.valrovex.topten.ui.personalinformation.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrovex.common.commonwidget.X5WebView;
import com.valrovex.topten.R;

/**
 * VIP权益
 */
public class VipRuleFragment extends Fragment {
    private static final String TAG = "VipRuleFragment";

    private X5WebView webView;

    private TextView textView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip, null);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        webView = (X5WebView) view.findViewById(R.id.webView);
        // A value of 250 renders text at 250% of its normal size.
        webView.getSettings().setTextZoom(250);
        // The prepended CSS caps each image at 100% of the view's width, so wide images scale down
        // instead of overflowing. A null base URL means the page has no base for relative links.
        webView.loadDataWithBaseURL(null,"<style type=\"text/css\">img {max-width: 100%;}</style>" + getArguments().getString("ruleDesc"), "text/html", "UTF-8", null);
    }

}
