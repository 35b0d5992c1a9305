/*
 * Abstract base for the app's fragments. onCreateView inflates the subclass's layout, binds its
 * annotated views and sets the text direction, then stores the root and calls initUI. onAttach
 * keeps the host as a MainActiviyListener when the cast succeeds, and getFragmentTitle supplies an
 * empty default title.
 */
package com.velleren.fastdeals.ui.fragment.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.velleren.fastdeals.ui.activity.listeners.MainActiviyListener;
import com.velleren.fastdeals.ui.custom.Util;

/**
 * A simple {@link Fragment} subclass.
 */
public abstract class BaseFragment extends Fragment{
    protected View rootView;
    protected MainActiviyListener mListener;
    protected String toolbarTitle;

    public BaseFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(getResourceId(),container,false);
        // Binding comes before initUI, so subclasses can use their @BindView fields there.
        ButterKnife.bind(this,v);
        // Setting the direction is skipped below API 26, where the inflated view keeps its
        // default.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            int dir_flag = Util.isRTL(getContext()) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR;
            v.setLayoutDirection(dir_flag);
        }
        rootView = v;
        initUI();
        return v;
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement the interface, the exception is only printed and
            // mListener stays null, so callers must check it.
            mListener = (MainActiviyListener) context;
        }catch (ClassCastException e){
            e.printStackTrace();
        }
    }

    public String getFragmentTitle(){
        return "";
    }

    protected abstract void initUI();
    protected abstract int getResourceId();

}
