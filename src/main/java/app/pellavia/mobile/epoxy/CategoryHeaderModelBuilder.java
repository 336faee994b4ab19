/*
 * Declares the chainable setter contract for a category header list item. Every method returns the
 * builder, so calls can be strung together, and the implementing model returns itself from each
 * one. Identity, layout, lifecycle callbacks and the header's own data are all set through it
 * before the model is handed to a controller. That data is a category item, a show-more flag and a
 * click handler.
 */
package app.pellavia.mobile.epoxy;

import android.view.View;

import app.pellavia.mobile.epoxy.helper.ViewBindingHolder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import app.pellavia.mobile.domain.category.CategoryItem;

/**
 * A builder interface to set attributes on a CategoryHeaderModel_.
 */
public interface CategoryHeaderModelBuilder {

  /**
   * Add an override for {@link EpoxyModel#getSpanSize}
   */
  CategoryHeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The id overloads give the header its identity in the list. Passing the same arguments on each
   * rebuild keeps that identity the same.
   */
  CategoryHeaderModelBuilder id(long p0);

  CategoryHeaderModelBuilder id(long p0, long p1);

  CategoryHeaderModelBuilder id(CharSequence p0);

  CategoryHeaderModelBuilder id(CharSequence p0, long p1);

  CategoryHeaderModelBuilder id(CharSequence p0, CharSequence... p1);

  CategoryHeaderModelBuilder id(Number... p0);

  CategoryHeaderModelBuilder layout(int p0);

  CategoryHeaderModelBuilder onBind(OnModelBoundListener<CategoryHeaderModel_, ViewBindingHolder> p0);

  CategoryHeaderModelBuilder onUnbind(OnModelUnboundListener<CategoryHeaderModel_, ViewBindingHolder> p0);

  CategoryHeaderModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CategoryHeaderModel_, ViewBindingHolder> p0);

  CategoryHeaderModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CategoryHeaderModel_, ViewBindingHolder> p0);

  CategoryHeaderModelBuilder categoryItem(CategoryItem p0);

  CategoryHeaderModelBuilder isShowMoreButton(boolean p0);

  /**
   * The model keeps a single click handler, so either overload replaces whatever the other one
   * set.
   */
  CategoryHeaderModelBuilder clickListener(View.OnClickListener p0);

  CategoryHeaderModelBuilder clickListener(OnModelClickListener<CategoryHeaderModel_, ViewBindingHolder> p0);
}
