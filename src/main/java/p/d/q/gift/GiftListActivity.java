/*
 * Shows a vertical list of gift entries styled by a GiftConfig passed in the "gift_config" intent
 * extra. A default config is built when the extra is missing. onCreate colours the status bar,
 * toolbar, title and ads icon according to the config's textTheme. It then creates the GiftAdapter
 * and fills it from AdsManager's gift list if one is already loaded. Lists delivered later through
 * onGiftsLoaded replace the adapter's contents. The toolbar's up button closes the screen.
 */
package p.d.q.gift;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import flip.clock.pomodoro.studytimer.studyclock.desktopclock.fliqlo.flipclock.R;

import p.d.q.data.LocalConfig;

import unnamed.AdsManager;
import unnamed.Checks;
import unnamed.EventTracker;
import unnamed.GiftAdapter;
import unnamed.GiftConfig;
import unnamed.GiftDivider;
import unnamed.GiftListListener;

public final class GiftListActivity extends AppCompatActivity implements GiftListListener {
    /**
     * Created in onCreate. The item click listener and onGiftsLoaded both read it and null-check
     * it, so they rely on onCreate having run first.
     */
    public GiftAdapter giftAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rd_activity_gift_list);
        GiftConfig giftConfig = (GiftConfig) getIntent().getParcelableExtra("gift_config");
        if (giftConfig == null) {
            // A Builder with nothing set supplies the default colours and text theme.
            GiftConfig.Builder builder = new GiftConfig.Builder();
            GiftConfig giftData = new GiftConfig(builder);
            giftConfig = giftData;
        }
        // status bar
        if (Build.VERSION.SDK_INT >= 23) {
            // On API 23 and later the layout extends under the status bar, which is tinted with
            // primaryColor. A textTheme of 0 (dark text) also asks for dark status bar icons.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(giftConfig.primaryColor);
            if (giftConfig.textTheme == 0) {
                // 状态栏字体设置为深色，SYSTEM_UI_FLAG_LIGHT_STATUS_BAR 为SDK23增加的状态栏字体颜色设置属性
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } else if (Build.VERSION.SDK_INT < 23) {
            // Below API 23 the dark-icon flag is unavailable, so textTheme 0 gets a translucent
            // black bar, argb(33, 0, 0, 0), instead of primaryColor to keep light icons readable.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int color = giftConfig.textTheme;// 字体深色
            int defaultColor = 0;
            if (color == defaultColor) {
                getWindow().setStatusBarColor(Color.argb(33, 0, 0, 0));
            } else {
                getWindow().setStatusBarColor(giftConfig.primaryColor);
            }
        }
        View ll_container = findViewById(R.id.ll_container);
        // Each view is null-checked before its cast, so a layout missing any of these ids fails
        // here in onCreate.
        Checks.checkNotNullValue(ll_container, "findViewById(R.id.ll_container)");
        LinearLayout llContainer = (LinearLayout) ll_container;
        View toolbar = findViewById(R.id.toolbar);
        Checks.checkNotNullValue(toolbar, "findViewById(R.id.toolbar)");
        Toolbar toolbar2 = (Toolbar) toolbar;
        View tv_title = findViewById(R.id.tv_title);
        Checks.checkNotNullValue(tv_title, "findViewById(R.id.tv_title)");
        TextView tvTitle = (TextView) tv_title;
        View iv_ads = findViewById(R.id.iv_ads);
        Checks.checkNotNullValue(iv_ads, "findViewById(R.id.iv_ads)");
        AppCompatImageView ivAds = (AppCompatImageView) iv_ads;
        View rv_gift = findViewById(R.id.rv_gift);
        Checks.checkNotNullValue(rv_gift, "findViewById(R.id.rv_gift)");
        RecyclerView rvGift = (RecyclerView) rv_gift;
        toolbar2.setBackgroundColor(giftConfig.primaryColor);
        // The toolbar must be installed as the action bar before getSupportActionBar() can return
        // it below.
        setSupportActionBar(toolbar2);
        // 获取ActionBar
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            Checks.checkNotNull(actionBar);
            // The action bar title is cleared because the layout's own tvTitle shows the title.
            actionBar.setTitle("");
            // 启用ActionBar左上角图标响应功能并且显示默认的返回图标
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        // bg color
        if (giftConfig.textTheme == 0) {// 字体深色
            // 主题默认为白色，所以如果为深色，Icon就设置为黑色
            if (toolbar2.getNavigationIcon() != null) {
                Drawable drawable = toolbar2.getNavigationIcon();
                Checks.checkNotNull(drawable);
                drawable.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
            }
            tvTitle.setTextColor(Color.BLACK);
        } else if (giftConfig.textTheme == 1) {// 字体浅色
            if (toolbar2.getNavigationIcon() != null) {
                Drawable drawable2 = toolbar2.getNavigationIcon();
                Checks.checkNotNull(drawable2);
                drawable2.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }
            llContainer.setBackgroundColor(giftConfig.backgroundColor);
            tvTitle.setTextColor(Color.WHITE);
            ivAds.getDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        } else {
            if (toolbar2.getNavigationIcon() != null) {
                Drawable drawable3 = toolbar2.getNavigationIcon();
                Checks.checkNotNull(drawable3);
                drawable3.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            }
            tvTitle.setTextColor(Color.WHITE);
            ivAds.getDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        }

        // Set up a linear layout manager
        rvGift.setHasFixedSize(true);
        rvGift.setItemAnimator(new DefaultItemAnimator());
        // An orientation of 1 is LinearLayoutManager.VERTICAL, laid out without reversal.
        rvGift.setLayoutManager(new LinearLayoutManager(this, 1, false));
        // The divider height comes from the rd_gift_default_divider dimension, converted to
        // pixels.
        rvGift.addItemDecoration(new GiftDivider(getResources().getDimensionPixelSize(R.dimen.rd_gift_default_divider),
                Color.parseColor("#F5F5F5")));

        // Attach a custom Adapter to the RecyclerView
        giftAdapter = new GiftAdapter();
        rvGift.setAdapter(giftAdapter);
        GiftAdapter adapter = giftAdapter;
        Checks.checkNotNull(adapter);
        adapter.clickListener = new GiftAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                GiftAdapter adapter2 = giftAdapter;
                Checks.checkNotNull(adapter2);
                // The position comes from the adapter's click callback and indexes the adapter's
                // current gifts list.
                GiftEntity entity = adapter2.gifts.get(i);
                Checks.checkNotNullValue(entity, "mGiftEntities[i]");
                if (!TextUtils.isEmpty("")) {
                    LocalConfig.INSTANCE.putString("", "");
                    // Google Play Jump
                    try {
                        final Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + "&referrer=" + "utm_source%3Drd_v2_gift%26utm_medium%3Dclick_download"/*referrer*/);
                        Checks.checkNotNullValue(uri, "parse(\"$GOOGLE_PLAY_MARK…medium%3Dclick_download\")");
                        Intent intent = getPackageManager().getLaunchIntentForPackage("com.android.vending");
                        Checks.checkNotNull(intent);
                        intent = intent.setAction("android.intent.action.VIEW");
                        Checks.checkNotNullValue(intent, "packageManager.getLaunch…roid.intent.action.VIEW\")");
                        intent.setData(uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Statistics click modules
                    EventTracker.Factory tracker = EventTracker.factory;
                    tracker.get(GiftListActivity.this)
                            .logEvent("promotion", "".replace('.', '_'));
                    tracker.get(GiftListActivity.this).logEvent("promotion", "total");
                    RecyclerView.Adapter clickedAdapter = giftAdapter;
                    Checks.checkNotNull(clickedAdapter);
                    clickedAdapter.notifyItemRangeChanged(i, 1, null);
                    return;
                }
            }
        };
        AdsManager adsManager = AdsManager.INSTANCE;
        // Gifts that AdsManager has already loaded are shown at once. The adapter's list is
        // replaced and every row from 0 to the new size is redrawn.
        if (AdsManager.INSTANCE.getGiftList() != null) {
            GiftAdapter adapter2 = giftAdapter;
            Checks.checkNotNull(adapter2);
            GiftList data = AdsManager.INSTANCE.getGiftList();
            Checks.checkNotNull(data);
            adapter2.gifts = data;
            int count = adapter2.gifts.size();
            adapter2.notifyItemRangeChanged(0, count, null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Checks.checkNotNullParameter(menuItem, "menuItem");
        // The up arrow enabled above arrives as android.R.id.home and finishes the activity. The
        // item is still passed to super.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onGiftsLoaded(GiftList data) {
        // An empty list leaves the current rows in place. Both paths return true.
        if (data.isEmpty()) {
            return true;
        }
        GiftAdapter adapter = giftAdapter;
        Checks.checkNotNull(adapter);
        adapter.gifts = data;
        int count = adapter.gifts.size();
        adapter.notifyItemRangeChanged(0, count, null);
        return true;
    }
}
