package com.rw.mango.ui.activity.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.RxLifecycleAndroid;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of every activity: sets the content view from setLayout(), binds the ButterKnife views,
 * then hands over to onBindView. Its lifecycle events feed RxLifecycle, so a request composed
 * with bindToLifecycle() is disposed when the matching event comes (e.g. one started in onCreate
 * ends in onDestroy).
 */
public abstract class BaseLifeActivity extends SupportActivity implements LifecycleProvider<ActivityEvent> {

    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    private Unbinder mUnbinder = null;

    /**
     * @return a layout resource id (Integer) or a ready View
     */
    protected abstract Object setLayout();

    /**
     * Runs at the end of onCreate, after the content view is set and the views are bound.
     */
    protected abstract void onBindView(@Nullable Bundle savedInstanceState, View rootView);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        final Object layout = setLayout();
        final View rootView;
        if (layout instanceof Integer) {
            setContentView((Integer) layout);
            rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        } else if (layout instanceof View) {
            rootView = (View) layout;
            setContentView(rootView);
        } else {
            throw new ClassCastException("setLayout() must return an int or a View");
        }
        mUnbinder = ButterKnife.bind(this);
        onBindView(savedInstanceState, rootView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }
}
