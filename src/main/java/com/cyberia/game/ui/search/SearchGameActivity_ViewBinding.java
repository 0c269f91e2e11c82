/*
 * Binds the search screen's views onto fields of the activity, and wires three of them to the
 * activity's single click handler; unbind undoes all of it. The constructor looks up each view by
 * resource id under a root view and casts it to the field's type. It also keeps the three
 * clickable views in its own fields so their listeners can be detached later. unbind may be called
 * only once after construction, and a second call throws because the target has already been
 * cleared.
 */
package com.cyberia.game.ui.search;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyberia.game.R;
import com.cyberia.game.widget.AutoHintLayout;
import com.cyberia.game.widget.ClearableEditText;
import com.cyberia.game.widget.ExpandListView;
import com.cyberia.game.widget.XCFlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ezy.ui.layout.LoadingLayout;

public class SearchGameActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private SearchGameActivity target;

  /**
   * Held only so unbind can detach the click listener; it is the same view stored in the
   * activity's tvBack field.
   */
  private View viewBack;

  private View viewSearchText;

  private View viewBasketParent;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public SearchGameActivity_ViewBinding(SearchGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which every id is searched; target is final so the anonymous
   * listeners can capture it.
   */
  public SearchGameActivity_ViewBinding(final SearchGameActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source, and the description string names the
    // field and method that required it in the error.
    view = Utils.findRequiredView(source, R.id.search_game_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.search_game_back, "field 'tvBack'", TextView.class);
    viewBack = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to onViewClicked,
    // which gets the clicked view and can tell the three sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_text, "field 'searchText' and method 'onViewClicked'");
    target.searchText = Utils.castView(view, R.id.search_text, "field 'searchText'", TextView.class);
    viewSearchText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup and cast in one call; a missing view or a view of the wrong class fails with an error
    // naming the field.
    target.homeSearchEdit = Utils.findRequiredViewAsType(source, R.id.home_search_edit, "field 'homeSearchEdit'", ClearableEditText.class);
    target.searchParent = Utils.findRequiredViewAsType(source, R.id.search_parent, "field 'searchParent'", RelativeLayout.class);
    target.gameFullListView = Utils.findRequiredViewAsType(source, R.id.game_full_list_view, "field 'gameFullListView'", ExpandListView.class);
    // Bound as an ExpandListView, so the activity field must be declared with that type or a
    // supertype.
    target.recommend_grid_view = Utils.findRequiredViewAsType(source, R.id.recommend_grid_view, "field 'recommend_grid_view'", ExpandListView.class);
    target.elist_try_search = Utils.findRequiredViewAsType(source, R.id.elist_try_search, "field 'elist_try_search'", ExpandListView.class);
    target.history_flowlayout = Utils.findRequiredViewAsType(source, R.id.history_flowlayout, "field 'history_flowlayout'", XCFlowLayout.class);
    target.recommend_flowlayout = Utils.findRequiredViewAsType(source, R.id.recommend_flowlayout, "field 'recommend_flowlayout'", XCFlowLayout.class);
    target.classify_grid_view = Utils.findRequiredViewAsType(source, R.id.classify_grid_view, "field 'classify_grid_view'", GridView.class);
    target.recommendParent = Utils.findRequiredViewAsType(source, R.id.recommend_parent, "field 'recommendParent'", LinearLayout.class);
    target.historyHint = Utils.findRequiredViewAsType(source, R.id.history_hint, "field 'historyHint'", LinearLayout.class);
    // Same find, cast and listener pattern as the back and search-text views, making this the
    // third view routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.basket_parent, "field 'basketParent' and method 'onViewClicked'");
    target.basketParent = Utils.castView(view, R.id.basket_parent, "field 'basketParent'", LinearLayout.class);
    viewBasketParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recommendHint = Utils.findRequiredViewAsType(source, R.id.recommend_hint, "field 'recommendHint'", TextView.class);
    target.classifyHint = Utils.findRequiredViewAsType(source, R.id.classify_hint, "field 'classifyHint'", TextView.class);
    target.tv_hot_game = Utils.findRequiredViewAsType(source, R.id.tv_hot_game, "field 'tv_hot_game'", TextView.class);
    target.tv_try_search = Utils.findRequiredViewAsType(source, R.id.tv_try_search, "field 'tv_try_search'", TextView.class);
    target.game_rank = Utils.findRequiredViewAsType(source, R.id.game_rank, "field 'game_rank'", TextView.class);
    // A layout id change that drops any of these views makes the constructor throw, since every
    // lookup here is required.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.hintLayout = Utils.findRequiredViewAsType(source, R.id.hint_layout, "field 'hintLayout'", AutoHintLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", LinearLayout.class);
    target.secrch_reslut_expalin = Utils.findRequiredViewAsType(source, R.id.secrch_reslut_expalin, "field 'secrch_reslut_expalin'", TextView.class);
    target.recomment_five = Utils.findRequiredViewAsType(source, R.id.recomment_five, "field 'recomment_five'", ListView.class);
    target.repley_game = Utils.findRequiredViewAsType(source, R.id.repley_game, "field 'repley_game'", RelativeLayout.class);
    target.repley_game2 = Utils.findRequiredViewAsType(source, R.id.repley_game2, "field 'repley_game2'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and then cleared first, so the rest of the method works on
    // the local while any later unbind sees null.
    SearchGameActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields that may belong to a newer
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to the views, so they can be collected once the view
    // hierarchy is gone.
    target.tvBack = null;
    target.searchText = null;
    target.homeSearchEdit = null;
    target.searchParent = null;
    target.gameFullListView = null;
    target.recommend_grid_view = null;
    target.elist_try_search = null;
    target.history_flowlayout = null;
    target.recommend_flowlayout = null;
    target.classify_grid_view = null;
    target.recommendParent = null;
    target.historyHint = null;
    target.basketParent = null;
    target.recommendHint = null;
    target.classifyHint = null;
    target.tv_hot_game = null;
    target.tv_try_search = null;
    target.game_rank = null;
    target.refreshLayout = null;
    target.hintLayout = null;
    target.loading = null;
    target.no_data_layout = null;
    target.secrch_reslut_expalin = null;
    target.recomment_five = null;
    target.repley_game = null;
    target.repley_game2 = null;

    // Each anonymous listener captures the activity, so removing the listeners stops the views
    // from holding it; this assumes the constructor completed, because these fields are non-null
    // only then.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearchText.setOnClickListener(null);
    viewSearchText = null;
    viewBasketParent.setOnClickListener(null);
    viewBasketParent = null;
  }
}
