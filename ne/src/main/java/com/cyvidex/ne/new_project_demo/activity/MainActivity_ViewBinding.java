/*
 * Binds MainActivity's layout views into the activity's fields and routes taps on ten clickable
 * views to its handler methods, and unbind undoes both. The two-argument constructor searches a
 * root view for each id with Utils' required lookups, and these fail when the id is not found or
 * has the wrong type. Clickable views are also kept in this object's own fields, so unbind can
 * remove their listeners after the activity's fields are cleared. unbind may run only once per
 * binding, since it clears target and then refuses a second call.
 */
package com.cyvidex.ne.new_project_demo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvidex.ne.new_project_demo.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null and then uses that null as its
   * sign that the bindings are already cleared.
   */
  private MainActivity target;

  /**
   * This and the following view fields hold the clickable views, which have no field on the
   * activity, so that unbind can still reach them to remove their listeners.
   */
  private View viewIvMenu;

  private View viewRlHome;

  private View viewRlFound;

  private View viewRlNews;

  private View viewRlMine;

  private View viewRlSearch;

  private View viewRlSetting;

  private View viewIvOpenDrawer;

  private View viewRlDrawerMine;

  private View viewRlDrawerFound;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the window's root, so every id in the activity's content layout can be
    // found under it; the content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup below, then copied into that view's own field before the
    // next lookup overwrites it.
    View view;
    // Each lookup searches source by id and casts to the given class; the quoted text names the
    // field in the failure message if the lookup fails.
    target.toolbar_main = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbar_main'", Toolbar.class);
    target.toolbar_mine = Utils.findRequiredViewAsType(source, R.id.toolbar_mine, "field 'toolbar_mine'", Toolbar.class);
    target.toolbar_found = Utils.findRequiredViewAsType(source, R.id.toolbar_found, "field 'toolbar_found'", Toolbar.class);
    target.drawer_main = Utils.findRequiredViewAsType(source, R.id.drawer_main, "field 'drawer_main'", DrawerLayout.class);
    target.nav_view = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'nav_view'", NavigationView.class);
    target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", ImageView.class);
    target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
    // viewStatus and viewMsg are plain View fields, so these lookups skip the cast.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.iv_mine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'iv_mine'", ImageView.class);
    target.tv_mine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tv_mine'", TextView.class);
    target.ivFound = Utils.findRequiredViewAsType(source, R.id.iv_found, "field 'ivFound'", ImageView.class);
    target.tvFound = Utils.findRequiredViewAsType(source, R.id.tv_found, "field 'tvFound'", TextView.class);
    target.frameMain = Utils.findRequiredViewAsType(source, R.id.frame_main, "field 'frameMain'", FrameLayout.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.viewMsg = Utils.findRequiredView(source, R.id.view_msg, "field 'viewMsg'");
    // The description names the handler method rather than a field, because this view is looked up
    // only to attach its listener.
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'showQQPop'");
    viewIvMenu = view;
    // Butterknife's debouncing listener passes the tapped view to doClick as p0, and it is
    // forwarded to showQQPop.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showQQPop(p0);
      }
    });
    // The four bottom tabs share onBottomMenuClick and each passes its own view, so the handler
    // must tell the tabs apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.rl_home, "method 'onBottomMenuClick'");
    viewRlHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_found, "method 'onBottomMenuClick'");
    viewRlFound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_news, "method 'onBottomMenuClick'");
    viewRlNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomMenuClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine, "method 'onBottomMenuClick'");
    viewRlMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomMenuClick(p0);
      }
    });
    // onSearch and personalSetting take no argument, so the tapped view is dropped here.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onSearch'");
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'personalSetting'");
    viewRlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.personalSetting();
      }
    });
    // Three separate views, this one and rl_drawer_mine and rl_drawer_found, all call openDrawer.
    view = Utils.findRequiredView(source, R.id.iv_open_drawer, "method 'openDrawer'");
    viewIvOpenDrawer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDrawer();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_drawer_mine, "method 'openDrawer'");
    viewRlDrawerMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDrawer();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_drawer_found, "method 'openDrawer'");
    viewRlDrawerFound = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDrawer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target first makes a second unbind throw instead of nulling the fields
    // a second time.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the activity holding no view references after unbind.
    target.toolbar_main = null;
    target.toolbar_mine = null;
    target.toolbar_found = null;
    target.drawer_main = null;
    target.nav_view = null;
    target.iv_home = null;
    target.tv_home = null;
    target.viewStatus = null;
    target.iv_mine = null;
    target.tv_mine = null;
    target.ivFound = null;
    target.tvFound = null;
    target.frameMain = null;
    target.ivMsg = null;
    target.tvMsg = null;
    target.viewMsg = null;

    // Each listener captures target, so removing it from its view before dropping the reference
    // stops a retained view from reaching the activity.
    viewIvMenu.setOnClickListener(null);
    viewIvMenu = null;
    viewRlHome.setOnClickListener(null);
    viewRlHome = null;
    viewRlFound.setOnClickListener(null);
    viewRlFound = null;
    viewRlNews.setOnClickListener(null);
    viewRlNews = null;
    viewRlMine.setOnClickListener(null);
    viewRlMine = null;
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
    viewRlSetting.setOnClickListener(null);
    viewRlSetting = null;
    viewIvOpenDrawer.setOnClickListener(null);
    viewIvOpenDrawer = null;
    viewRlDrawerMine.setOnClickListener(null);
    viewRlDrawerMine = null;
    viewRlDrawerFound.setOnClickListener(null);
    viewRlDrawerFound = null;
  }
}
