package com.valrovex.common.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.valrovex.common.baserx.RxManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every tab and page fragment. onCreateView inflates {@link #getLayoutId()}, binds the
 * ButterKnife views, creates the presenter and model from the type arguments (raw subclasses leave
 * them null) with the Activity as the presenter's context, then calls {@link #initStatusBar()},
 * {@link #initPresenter()} and {@link #initView()}.
 */
public abstract class BaseFragment<P extends BasePresenter, M extends BaseModel> extends Fragment implements BaseView {
    public P presenter;
    public M model;
    /** Bus listeners and requests of this fragment's view, cleared when the view is destroyed. */
    public RxManager rxManager;
    public ImmersionBar immersionBar;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, root);
        rxManager = new RxManager();
        presenter = TypeArguments.create(this, BaseFragment.class, 0);
        model = TypeArguments.create(this, BaseFragment.class, 1);
        if (presenter != null) {
            presenter.context = getActivity();
        }
        initStatusBar();
        initPresenter();
        initView();
        return root;
    }

    protected abstract int getLayoutId();

    /** Prepares {@link #immersionBar}; subclasses call super, then style and init it. */
    protected void initStatusBar() {
        immersionBar = ImmersionBar.with(this);
    }

    /** Attaches the view and model to the presenter. */
    public abstract void initPresenter();

    /** Sets up the views; the presenter is already attached. */
    protected abstract void initView();

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showMessage(int messageRes) {
        if (getContext() != null) {
            showToast(getContext().getString(messageRes));
        }
    }

    public void showToast(String text) {
        if (getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (rxManager != null) {
            rxManager.clear();
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (immersionBar != null) {
            immersionBar.destroy();
        }
    }
}
