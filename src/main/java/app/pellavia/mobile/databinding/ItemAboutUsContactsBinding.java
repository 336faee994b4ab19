/*
 * Binds a contacts item layout made of six AppCompatTextView entries under a ConstraintLayout
 * root, exposed as public final fields. inflate builds the tree from item_about_us_contacts, and
 * bind resolves each entry in field order. The binding is built only if all six entries exist and
 * the root is a ConstraintLayout.
 */
package app.pellavia.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.pellavia.mobile.R;

import androidx.viewbinding.ViewBinding;

public final class ItemAboutUsContactsBinding implements ViewBinding {
    /**
     * Private and unannotated; it is reachable only through getRoot.
     */
    private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView donate;

  @NonNull
  public final AppCompatTextView fourPda;

  @NonNull
  public final AppCompatTextView pellaviaTv;

  @NonNull
  public final AppCompatTextView site;

  @NonNull
  public final AppCompatTextView telegram;

  @NonNull
  public final AppCompatTextView vk;

  /**
   * Public and unchecked: the children come first in field order and the root last, and nothing
   * here checks that the views share one tree.
   */
  public ItemAboutUsContactsBinding(@NonNull AppCompatTextView donate,
      @NonNull AppCompatTextView fourPda, @NonNull AppCompatTextView pellaviaTv,
      @NonNull AppCompatTextView site, @NonNull AppCompatTextView telegram,
      @NonNull AppCompatTextView vk, ConstraintLayout rootViewParam) {
        this.rootView = rootViewParam;
    this.donate = donate;
    this.fourPda = fourPda;
    this.pellaviaTv = pellaviaTv;
    this.site = site;
    this.telegram = telegram;
    this.vk = vk;
  }

  @NonNull
  public static ItemAboutUsContactsBinding bind(@NonNull View rootView) {
    // With donate and fourPda present but pellavia_tv absent, id still holds R.id.pellavia_tv at the
    // break, so the message ends with that resource name.
    int id;
    missingId: {
      // The search starts with donate, so a missing donate is reported even when later entries are
      // absent too.
      id = R.id.donate;
      AppCompatTextView donate = ViewBindings.findChildViewById(rootView, id);
      if (donate == null) {
        break missingId;
      }

      id = R.id.fourPda;
      AppCompatTextView fourPda = ViewBindings.findChildViewById(rootView, id);
      if (fourPda == null) {
        break missingId;
      }

      // The layout ID is pellavia_tv, while the local and the field use the camelCase form pellaviaTv.
      id = R.id.pellavia_tv;
      AppCompatTextView pellaviaTv = ViewBindings.findChildViewById(rootView, id);
      if (pellaviaTv == null) {
        break missingId;
      }

      id = R.id.site;
      AppCompatTextView site = ViewBindings.findChildViewById(rootView, id);
      if (site == null) {
        break missingId;
      }

      id = R.id.telegram;
      AppCompatTextView telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.vk;
      // vk is the last required child, and the root cast runs only after it is found.
      AppCompatTextView vk = ViewBindings.findChildViewById(rootView, id);
      if (vk == null) {
        break missingId;
      }

      // The cast only checks the type of the root view.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // Every child has the same type, so swapping two arguments still compiles but puts the views
      // in the wrong fields.
      return new ItemAboutUsContactsBinding(donate, fourPda, pellaviaTv, site, telegram, vk, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAboutUsContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated without a parent and is returned unattached.
    return bind(inflater.inflate(R.layout.item_about_us_contacts, null, false));
  }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
