/*
 * Binds the headline layout holding a link text and a tag button, merged into a caller's parent,
 * to typed references. inflate puts the children into parent and binds parent as the root. bind
 * checks link before tag, so if link is missing the NullPointerException names link even when tag
 * is missing too.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.button.TagButtonView;
import ru.evtatia.sdk.gui.widget.text.TextTitle3View;

public final class YmGuiHeadlinePrimaryLinkTagBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextTitle3View link;

  @NonNull
  public final TagButtonView tag;

  public YmGuiHeadlinePrimaryLinkTagBinding(@NonNull View rootView, @NonNull TextTitle3View link,
      @NonNull TagButtonView tag) {
    this.rootView = rootView;
    this.link = link;
    this.tag = tag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static YmGuiHeadlinePrimaryLinkTagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
        throw new NullPointerException("parent");
    }
    // inflate attaches the new children to parent because a non-null root is passed without an
    // attach flag.
    inflater.inflate(R.layout.ym_gui_headline_primary_link_tag, parent);
    return bind(parent);
  }

  @NonNull
  public static YmGuiHeadlinePrimaryLinkTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.link;
      TextTitle3View link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.tag;
      TagButtonView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, so all fields are non-null as their annotations
      // state.
      return new YmGuiHeadlinePrimaryLinkTagBinding(rootView, link, tag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
