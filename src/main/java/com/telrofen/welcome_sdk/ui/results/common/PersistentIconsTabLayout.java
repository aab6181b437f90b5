package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

/**
 * Simple extension of a {@link TabLayout} that adds persistent icons (specified by {@link PageIconProvider}) for pages.
 */
public class PersistentIconsTabLayout extends TabLayout {

    /**
     * Cleared, not disposed, on detach, so a later setup call can still add new subscriptions to
     * it.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Package-private so tests can emit refreshes directly.
     */
    @VisibleForTesting
    PublishSubject<Object> iconRefreshSubject = PublishSubject.create();

    @Nullable
    private PagerAdapter observedAdapter;

    @Nullable
    private DataSetObserver adapterObserver;

    public PersistentIconsTabLayout(Context context) {
        super(context);
    }

    public PersistentIconsTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersistentIconsTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Stops icon refreshes once the view leaves the window; a refresh still queued for the main
     * thread is dropped.
     */
    @Override
    protected void onDetachedFromWindow() {
        subscriptions.clear();
        unregisterAdapterObserver();
        super.onDetachedFromWindow();
    }

    private void unregisterAdapterObserver() {
        if ((observedAdapter != null) && (adapterObserver != null)) {
            observedAdapter.unregisterDataSetObserver(adapterObserver);
        }
        observedAdapter = null;
        adapterObserver = null;
    }

    /**
     * This method is used to connect TabLayout with {@link ViewPager} and {@link PageIconProvider}.
     * Tabs will show title returned by {@link PagerAdapter#getPageTitle(int)} and icon produced by {@link PageIconProvider#getPageIcon(int)}.
     *
     * @param viewPager        {@link ViewPager} to take titles from
     * @param pageIconProvider {@link PageIconProvider} to take icons from
     */
    public void setupWithViewPagerAndIconProvider(@Nullable final ViewPager viewPager, @Nullable final PageIconProvider pageIconProvider) {
        // first - setup ViewPager with TabLayout
        unregisterAdapterObserver();
        setupWithViewPager(viewPager);

        // and if anything available - process with setting up icons
        if ((viewPager != null) && (pageIconProvider != null)) {
            // subscribe to icon refreshes so icons are set on the tabs on the main thread
            subscriptions.add(iconRefreshSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The adapter is read on every refresh, not captured once, so a swapped
                    // adapter's page count is used.
                    final PagerAdapter pagerAdapter = viewPager.getAdapter();
                    if (pagerAdapter != null) {
                        final int pagesCount = pagerAdapter.getCount();
                        for (int i = 0; i < pagesCount; i++) {
                            // Null when the tab count is below the page count; those pages get no
                            // icon.
                            final Tab tab = getTabAt(i);
                            if (tab != null) {
                                // The custom view replaces the tab's view, so only the icon is
                                // shown in place of the default tab content.
                                tab.setCustomView(createIconView(viewPager.getContext(), pageIconProvider.getPageIcon(i)));
                            }
                        }
                    }
                }, Timber::e));

            // emit change to show icons after init
            iconRefreshSubject.onNext(new Object());

            // Only this adapter is observed. Data changes make the TabLayout rebuild its tabs,
            // which drops the custom views; observeOn posts the refresh to a later main-thread
            // message, so icons are set again after that rebuild.
            PagerAdapter pagerAdapter = viewPager.getAdapter();
            if (pagerAdapter != null) {
                adapterObserver = new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        iconRefreshSubject.onNext(new Object());
                    }
                };
                observedAdapter = pagerAdapter;
                pagerAdapter.registerDataSetObserver(adapterObserver);
            }
        }
    }

    /**
     * WRAP_CONTENT keeps the icon at its drawable's size inside the tab.
     */
    private static View createIconView(Context context, @DrawableRes int pageIconResId) {
        final AppCompatImageView iconView = new AppCompatImageView(context);
        iconView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        iconView.setImageResource(pageIconResId);
        return iconView;
    }
}
