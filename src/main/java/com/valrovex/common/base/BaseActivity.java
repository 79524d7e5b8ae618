package com.valrovex.common.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.valrovex.common.baserx.RxManager;
import com.valrovex.common.manager.AppManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen. onCreate shows {@link #getLayoutId()}, binds the checked-in ButterKnife
 * views, creates the presenter and model from the type arguments (raw subclasses leave them null),
 * then calls the hooks in this order: {@link #initStatusBar()}, {@link #initPresenter()},
 * {@link #initView()}.
 */
public abstract class BaseActivity<P extends BasePresenter, M extends BaseModel> extends AppCompatActivity implements BaseView {
    public P presenter;
    public M model;
    public Context context;
    /** Bus listeners and requests of this screen, cleared on destroy. */
    public RxManager rxManager;
    public ImmersionBar immersionBar;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        beforeInit();
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        context = this;
        rxManager = new RxManager();
        presenter = TypeArguments.create(this, BaseActivity.class, 0);
        model = TypeArguments.create(this, BaseActivity.class, 1);
        if (presenter != null) {
            presenter.context = this;
        }
        initStatusBar();
        initPresenter();
        initView();
    }

    /** Runs before the content view is set. */
    protected void beforeInit() {
    }

    public abstract int getLayoutId();

    /** Prepares {@link #immersionBar}; subclasses call super, then style and init it. */
    protected void initStatusBar() {
        immersionBar = ImmersionBar.with(this);
    }

    /** Attaches the view and model to the presenter. */
    public abstract void initPresenter();

    /** Sets up the views; the presenter is already attached. */
    public abstract void initView();

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showMessage(int messageRes) {
        showToast(messageRes);
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int textRes) {
        Toast.makeText(this, textRes, Toast.LENGTH_SHORT).show();
    }

    /** Closes this page. */
    public void goBack() {
        finish();
    }

    public void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        if (focus == null) {
            focus = getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (rxManager != null) {
            rxManager.clear();
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (immersionBar != null) {
            immersionBar.destroy();
        }
        AppManager.getInstance().removeActivity(this);
    }
}
